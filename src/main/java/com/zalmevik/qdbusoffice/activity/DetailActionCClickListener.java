/*
 * Click handler that calls selectDownTab on the YYJHSelDetailActivity given to its constructor,
 * ignoring which view was clicked.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;

class DetailActionCClickListener implements View.OnClickListener {
    final YYJHSelDetailActivity activity;

    DetailActionCClickListener(YYJHSelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectDownTab();
    }
}
