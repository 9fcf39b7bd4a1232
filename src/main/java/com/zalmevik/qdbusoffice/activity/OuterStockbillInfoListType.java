/*
 * Gson type token that captures List<StockbillInfo>, so the element type survives erasure; it
 * keeps the StockbillListResponseListener that created it.
 */
package com.zalmevik.qdbusoffice.activity;

import com.google.gson.reflect.TypeToken;
import com.zalmevik.qdbusoffice.model.StockbillInfo;

import java.util.List;

class OuterStockbillInfoListType extends TypeToken<List<StockbillInfo>> {
    final StockbillListResponseListener listener;

    OuterStockbillInfoListType(StockbillListResponseListener responseListener)
    {
        listener = responseListener;
    }
}
