/*
 * TypeToken subclass that captures List<RouteInfoManager> for Gson in RouteListResponseListener;
 * the listener field is not read by this class.
 */
package com.zalmevik.qdbusoffice.activity;

import com.google.gson.reflect.TypeToken;
import com.zalmevik.qdbusoffice.model.RouteInfoManager;

import java.util.List;

class RouteListTypeToken2 extends TypeToken<List<RouteInfoManager>> {
    final RouteListResponseListener listener;

    RouteListTypeToken2(RouteListResponseListener listener) {
        this.listener = listener;
    }
}
