/*
 * Click handler that calls selectAllTab on the YYJHSelActivity given to its constructor, whatever
 * view was clicked.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;

class SelActionAClickListener implements View.OnClickListener {
    final YYJHSelActivity activity;

    SelActionAClickListener(YYJHSelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectAllTab();
    }
}
