/*
 * TypeToken subclass that captures List<Arrange> so Gson in ReadyBusResponseListener can build
 * that generic list; the listener field is not read here.
 */
package com.zalmevik.qdbusoffice.activity;

import com.google.gson.reflect.TypeToken;
import com.zalmevik.qdbusoffice.model.Arrange;

import java.util.List;

class ArrangeListTypeToken extends TypeToken<List<Arrange>> {
    final ReadyBusResponseListener listener;

    ArrangeListTypeToken(ReadyBusResponseListener listener) {
        this.listener = listener;
    }
}
