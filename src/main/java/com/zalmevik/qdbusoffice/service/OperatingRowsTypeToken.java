package com.zalmevik.qdbusoffice.service;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/** The rows of Query_OperatingSum and Query_OperatingDetail, each an array of strings. */
class OperatingRowsTypeToken extends TypeToken<List<String[]>> {
}
