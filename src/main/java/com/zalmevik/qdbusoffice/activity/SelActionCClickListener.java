/*
 * Click handler that calls selectDownTab on the YYJHSelActivity given to its constructor, whatever
 * view was clicked.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;

class SelActionCClickListener implements View.OnClickListener {
    final YYJHSelActivity activity;

    SelActionCClickListener(YYJHSelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectDownTab();
    }
}
