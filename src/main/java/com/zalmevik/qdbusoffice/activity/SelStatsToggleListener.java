/*
 * Flips the visibility of YYJHSelActivity's hejiTable on each click, driven by the activity's
 * enabled flag. It either reveals the table with slideIn, a down arrow and one label, or hides it
 * with slideOut, an up arrow and the other label.
 */
package com.zalmevik.qdbusoffice.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.zalmevik.hdbusoffice.R;

class SelStatsToggleListener implements View.OnClickListener {
    final YYJHSelActivity activity;

    SelStatsToggleListener(YYJHSelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Drawable drawable;
        // True means the table is hidden now. This click shows it and swaps the arrow and label.
        if (activity.enabled) {
            activity.hejiTable.setVisibility(View.VISIBLE);
            activity.hejiTable.startAnimation(activity.slideIn);
            drawable = activity.getResources().getDrawable(R.drawable.back_btn_down);
            // setCompoundDrawables uses whatever bounds the drawable already has, so they are
            // first set to its minimum width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            activity.hejiText.setCompoundDrawables(null, null, drawable, null);
            activity.hejiText.setText("\u9690\u85cf\u7edf\u8ba1\u4fe1\u606f");
        } else {
            activity.hejiTable.setVisibility(View.GONE);
            activity.hejiTable.startAnimation(activity.slideOut);
            drawable = activity.getResources().getDrawable(R.drawable.back_btn_up);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            activity.hejiText.setCompoundDrawables(null, null, drawable, null);
            activity.hejiText.setText("\u5c55\u5f00\u7edf\u8ba1\u4fe1\u606f");
        }
        // The flag is stored on the activity, so it survives between clicks and the branch choice
        // alternates.
        activity.enabled = !activity.enabled;
    }
}
