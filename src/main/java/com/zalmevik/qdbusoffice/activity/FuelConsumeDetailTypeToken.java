/*
 * Carries List<FuelConsumeInfo> as a runtime Type for Gson to deserialize JSON arrays.
 */
package com.zalmevik.qdbusoffice.activity;

import com.google.gson.reflect.TypeToken;
import com.zalmevik.qdbusoffice.model.FuelConsumeInfo;

import java.util.List;

class FuelConsumeDetailTypeToken extends TypeToken<List<FuelConsumeInfo>> {}
