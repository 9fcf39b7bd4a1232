/*
 * Gson type token for DisplanInfoModel, used by SelListResponseListener so fromJson builds that
 * model from the response.
 */
package com.zalmevik.qdbusoffice.activity;

import com.google.gson.reflect.TypeToken;
import com.zalmevik.qdbusoffice.model.DisplanInfoModel;

class SelDisplanInfoTypeToken extends TypeToken<DisplanInfoModel> {
    final SelListResponseListener activity;

    SelDisplanInfoTypeToken(SelListResponseListener activity) {
        this.activity = activity;
    }
}
