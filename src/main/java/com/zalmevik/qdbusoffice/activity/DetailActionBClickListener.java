/*
 * Click handler that calls selectUpTab on the YYJHSelDetailActivity given to its constructor,
 * ignoring which view was clicked.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;

class DetailActionBClickListener implements View.OnClickListener {
    final YYJHSelDetailActivity activity;

    DetailActionBClickListener(YYJHSelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectUpTab();
    }
}
