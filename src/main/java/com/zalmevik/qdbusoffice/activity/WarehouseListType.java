/*
 * Gson type token for List<CangKuBean>, created by WarehouseResponseListener and holding it in
 * listener.
 */
package com.zalmevik.qdbusoffice.activity;

import com.google.gson.reflect.TypeToken;
import com.zalmevik.qdbusoffice.model.CangKuBean;

import java.util.List;

class WarehouseListType extends TypeToken<List<CangKuBean>> {
    final WarehouseResponseListener listener;

    WarehouseListType(WarehouseResponseListener responseListener)
    {
        listener = responseListener;
    }
}
