/*
 * Gson type token for List<StockbillInfo>, created by StockbillInfoResponseListener to parse its
 * reply and holding that listener in listener.
 */
package com.zalmevik.qdbusoffice.activity;

import com.google.gson.reflect.TypeToken;
import com.zalmevik.qdbusoffice.model.StockbillInfo;

import java.util.List;

class StockbillInfoListType extends TypeToken<List<StockbillInfo>> {
    final StockbillInfoResponseListener listener;

    StockbillInfoListType(StockbillInfoResponseListener responseListener)
    {
        listener = responseListener;
    }
}
