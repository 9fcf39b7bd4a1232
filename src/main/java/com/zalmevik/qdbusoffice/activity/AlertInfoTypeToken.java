/*
 * Gson type token that parses a whole reply as one AlertReturnInfo; it keeps the listener that
 * created it.
 */
package com.zalmevik.qdbusoffice.activity;

import com.google.gson.reflect.TypeToken;
import com.zalmevik.qdbusoffice.model.AlertReturnInfo;

class AlertInfoTypeToken extends TypeToken<AlertReturnInfo>{
    final AlertInfoResponseListener listener;

    AlertInfoTypeToken(AlertInfoResponseListener listener) {
        this.listener = listener;
    }
}
