/*
 * Click handler that calls selectLoopTab on the YYJHSelActivity given to its constructor, whatever
 * view was clicked.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;

class SelActionDClickListener implements View.OnClickListener {
    final YYJHSelActivity activity;

    SelActionDClickListener(YYJHSelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectLoopTab();
    }
}
