/*
 * Opens a MyDialogFragment tied to the activity's endTimeText, stores it in activity.dialog and
 * shows it through a new fragment transaction with a fade transition.
 */
package com.zalmevik.qdbusoffice.activity;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zalmevik.qdbusoffice.view.MyDialogFragment;

class DetailEndDatePickerClickListener implements View.OnClickListener {
    final YYJHSelDetailActivity activity;

    DetailEndDatePickerClickListener(YYJHSelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Built fresh on each click, replacing whatever dialog the activity held before.
        activity.dialog = new MyDialogFragment(activity.endTimeText);
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        activity.dialog.show(ft, "df");
    }
}
