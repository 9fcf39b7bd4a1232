/*
 * Gson type token for StockbillOrgSum, created by OrgSumResponseListener and holding it in
 * listener.
 */
package com.zalmevik.qdbusoffice.activity;

import com.google.gson.reflect.TypeToken;
import com.zalmevik.qdbusoffice.model.StockbillOrgSum;

class OrgSumType extends TypeToken<StockbillOrgSum> {
    final OrgSumResponseListener listener;

    OrgSumType(OrgSumResponseListener responseListener)
    {
        listener = responseListener;
    }
}
