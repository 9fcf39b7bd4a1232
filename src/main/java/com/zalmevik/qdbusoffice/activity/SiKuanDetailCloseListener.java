/*
 * Click handler that finishes the detail activity, closing that screen.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;

/**
 * 点击关闭
 */
class SiKuanDetailCloseListener implements View.OnClickListener {

    final SiKuanDetailActivity activity;

    SiKuanDetailCloseListener(SiKuanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
