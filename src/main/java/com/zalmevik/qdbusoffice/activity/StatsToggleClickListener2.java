/*
 * Toggles the statistics table on ViolationBusListActivity, using activity.visible to mean the
 * table is about to be shown. When the flag is true, the table appears with showAnimation, and the
 * label gets a down arrow and "隐藏统计信息" (hide statistics). Otherwise the table is hidden with
 * hideAnimation, and the label gets an up arrow and "展开统计信息" (show statistics). The flag flips
 * after every click.
 */
package com.zalmevik.qdbusoffice.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.zalmevik.hdbusoffice.R;

class StatsToggleClickListener2 implements View.OnClickListener {
    final ViolationBusListActivity activity;

    StatsToggleClickListener2(ViolationBusListActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (activity.visible) {
            activity.sumTableLayout.setVisibility(View.VISIBLE);
            activity.sumTableLayout.startAnimation(activity.showAnimation);
            Drawable img = activity.getResources().getDrawable(R.drawable.back_btn_down);
            // setCompoundDrawables draws a drawable only with bounds set, unlike
            // setCompoundDrawablesWithIntrinsicBounds, so the bounds are given from the minimum
            // size.
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            activity.sumLabel.setCompoundDrawables(null, null, img, null);
            activity.sumLabel.setText("隐藏统计信息");
        } else {
            activity.sumTableLayout.setVisibility(View.GONE);
            activity.sumTableLayout.startAnimation(activity.hideAnimation);
            Drawable img = activity.getResources().getDrawable(R.drawable.back_btn_up);
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            activity.sumLabel.setCompoundDrawables(null, null, img, null);
            activity.sumLabel.setText("展开统计信息");
        }
        activity.visible = !activity.visible;
    }
}
