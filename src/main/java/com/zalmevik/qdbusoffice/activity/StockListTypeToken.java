/*
 * Carries List<StcokSum> as a runtime Type for Gson deserialization.
 */
package com.zalmevik.qdbusoffice.activity;

import com.google.gson.reflect.TypeToken;
import com.zalmevik.qdbusoffice.model.StcokSum;

import java.util.List;

class StockListTypeToken extends TypeToken<List<StcokSum>> {}
