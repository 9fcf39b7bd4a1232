/*
 * Click handler that forwards every click to YYJHSelDetailActivity.selectAllTab, whichever view
 * was clicked.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;

class DetailActionAClickListener implements View.OnClickListener {
    final YYJHSelDetailActivity activity;

    DetailActionAClickListener(YYJHSelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectAllTab();
    }
}
