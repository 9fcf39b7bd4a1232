/*
 * Gson type token whose getType() gives DisplanInfoModel, so DetailResponseListener can parse its
 * response body into that model.
 */
package com.zalmevik.qdbusoffice.activity;

import com.google.gson.reflect.TypeToken;
import com.zalmevik.qdbusoffice.model.DisplanInfoModel;

class DetailDisplanInfoTypeToken extends TypeToken<DisplanInfoModel> {
    final DetailResponseListener activity;

    DetailDisplanInfoTypeToken(DetailResponseListener activity) {
        this.activity = activity;
    }
}
