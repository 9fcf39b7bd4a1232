/*
 * Gson type token for StockbillOrgSum, created by XhOrgSumResponseListener and holding it in
 * listener.
 */
package com.zalmevik.qdbusoffice.activity;

import com.google.gson.reflect.TypeToken;
import com.zalmevik.qdbusoffice.model.StockbillOrgSum;

class XhOrgSumType extends TypeToken<StockbillOrgSum> {
    final XhOrgSumResponseListener listener;

    XhOrgSumType(XhOrgSumResponseListener responseListener)
    {
        listener = responseListener;
    }
}
