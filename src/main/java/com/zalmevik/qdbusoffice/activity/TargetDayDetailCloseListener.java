/*
 * Click handler that finishes the target day detail activity, closing that screen.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;

//点击关闭按钮
class TargetDayDetailCloseListener implements View.OnClickListener {

    final TargetDayDetailActivity activity;

    TargetDayDetailCloseListener(TargetDayDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
