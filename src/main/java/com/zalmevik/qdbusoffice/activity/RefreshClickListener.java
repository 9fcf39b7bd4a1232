/*
 * Reruns the stockbill query on click by calling loadStockbillInfo() on the owning
 * CaiLiaoSelDetailActivity.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;

class RefreshClickListener
    implements android.view.View.OnClickListener {
    final CaiLiaoSelDetailActivity activity;

    RefreshClickListener(CaiLiaoSelDetailActivity detailActivity)
    {
        activity = detailActivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.loadStockbillInfo();
    }
}
