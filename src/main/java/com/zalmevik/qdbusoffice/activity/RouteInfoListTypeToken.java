/*
 * Gson type token that lets RouteInfoResponseListener parse a JSON array into a List of
 * RouteInfoManager; it keeps that listener.
 */
package com.zalmevik.qdbusoffice.activity;

import com.google.gson.reflect.TypeToken;
import com.zalmevik.qdbusoffice.model.RouteInfoManager;

import java.util.List;

class RouteInfoListTypeToken extends TypeToken<List<RouteInfoManager>>{
    final RouteInfoResponseListener listener;

    RouteInfoListTypeToken(RouteInfoResponseListener listener) {
        this.listener = listener;
    }
}
