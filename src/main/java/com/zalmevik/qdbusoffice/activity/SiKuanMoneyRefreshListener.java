/*
 * Click handler that asks the fragment to request its data again; all loading work is left to
 * requestData.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;

class SiKuanMoneyRefreshListener implements View.OnClickListener {

    final SiKuanMoneyFragment fragment;

    SiKuanMoneyRefreshListener(SiKuanMoneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.requestData();
    }

}
