/*
 * Gson type token that lets AlertTypeResponseListener parse a JSON array into a List of
 * AleartType; it keeps that listener.
 */
package com.zalmevik.qdbusoffice.activity;

import com.google.gson.reflect.TypeToken;
import com.zalmevik.qdbusoffice.model.AleartType;

import java.util.List;

class AlertTypeListTypeToken extends TypeToken<List<AleartType>>{
    final AlertTypeResponseListener listener;

    AlertTypeListTypeToken(AlertTypeResponseListener listener) {
        this.listener = listener;
    }
}
