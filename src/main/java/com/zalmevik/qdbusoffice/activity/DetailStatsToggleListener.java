/*
 * Toggles the totalTable of YYJHDetailActivity on each click, choosing by the activity's enabled
 * flag. It either reveals the table with slideInAnimation and a down arrow or hides it with
 * slideOutAnimation and an up arrow, each with its own label on totalText.
 */
package com.zalmevik.qdbusoffice.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.zalmevik.hdbusoffice.R;

class DetailStatsToggleListener implements View.OnClickListener {
    final YYJHDetailActivity activity;

    DetailStatsToggleListener(YYJHDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Drawable drawable;
        // True means the table is hidden now, so this click reveals it.
        if (activity.enabled) {
            activity.totalTable.setVisibility(View.VISIBLE);
            activity.totalTable.startAnimation(activity.slideInAnimation);
            drawable = activity.getResources().getDrawable(R.drawable.back_btn_down);
            // Bounds must be set before setCompoundDrawables, which uses the drawable's existing
            // bounds; the minimum width and height keep the arrow at its minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            activity.totalText.setCompoundDrawables(null, null, drawable, null);
            activity.totalText.setText("\u9690\u85cf\u7edf\u8ba1\u4fe1\u606f");
        } else {
            activity.totalTable.setVisibility(View.GONE);
            activity.totalTable.startAnimation(activity.slideOutAnimation);
            drawable = activity.getResources().getDrawable(R.drawable.back_btn_up);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            activity.totalText.setCompoundDrawables(null, null, drawable, null);
            activity.totalText.setText("\u5c55\u5f00\u7edf\u8ba1\u4fe1\u606f");
        }
        // Flipped so the next click takes the other branch.
        activity.enabled = !activity.enabled;
    }
}
