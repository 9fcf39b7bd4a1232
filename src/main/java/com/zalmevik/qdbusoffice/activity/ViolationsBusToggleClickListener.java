/*
 * Shows or hides sumTable on ViolationsBusActivity, deciding from the table's current visibility
 * instead of a stored flag. iconButton gets a down arrow when the table opens and an up arrow when
 * it closes. An INVISIBLE table counts as shown, so a click hides it.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;

import com.zalmevik.hdbusoffice.R;

class ViolationsBusToggleClickListener implements View.OnClickListener {
    final ViolationsBusActivity activity;

    ViolationsBusToggleClickListener(ViolationsBusActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (activity.sumTable.getVisibility() == View.GONE) {
            activity.sumTable.setVisibility(View.VISIBLE);
            activity.iconButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.back_btn_down));
        } else {
            activity.sumTable.setVisibility(View.GONE);
            activity.iconButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.back_btn_up));
        }
    }
}
