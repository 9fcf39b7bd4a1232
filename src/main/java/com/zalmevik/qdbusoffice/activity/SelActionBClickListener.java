/*
 * Click handler that calls selectUpTab on the YYJHSelActivity given to its constructor, whatever
 * view was clicked.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;

class SelActionBClickListener implements View.OnClickListener {
    final YYJHSelActivity activity;

    SelActionBClickListener(YYJHSelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectUpTab();
    }
}
