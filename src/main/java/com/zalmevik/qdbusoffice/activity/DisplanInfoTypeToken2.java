/*
 * Gson type token for DisplanInfoModel, created by DetailPlanResponseListener to tell fromJson
 * which class to build.
 */
package com.zalmevik.qdbusoffice.activity;

import com.google.gson.reflect.TypeToken;
import com.zalmevik.qdbusoffice.model.DisplanInfoModel;

class DisplanInfoTypeToken2 extends TypeToken<DisplanInfoModel> {
    final DetailPlanResponseListener activity;

    DisplanInfoTypeToken2(DetailPlanResponseListener activity) {
        this.activity = activity;
    }
}
