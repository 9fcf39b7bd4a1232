/*
 * Gson type token for List<CangKuBean>, created by XhWarehouseResponseListener and holding it in
 * listener.
 */
package com.zalmevik.qdbusoffice.activity;

import com.google.gson.reflect.TypeToken;
import com.zalmevik.qdbusoffice.model.CangKuBean;

import java.util.List;

class XhWarehouseListType extends TypeToken<List<CangKuBean>> {
    final XhWarehouseResponseListener listener;

    XhWarehouseListType(XhWarehouseResponseListener responseListener)
    {
        listener = responseListener;
    }
}
