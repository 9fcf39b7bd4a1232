/*
 * Click handler that calls selectLoopTab on the YYJHSelDetailActivity given to its constructor,
 * ignoring which view was clicked.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;

class DetailActionDClickListener implements View.OnClickListener {
    final YYJHSelDetailActivity activity;

    DetailActionDClickListener(YYJHSelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectLoopTab();
    }
}
