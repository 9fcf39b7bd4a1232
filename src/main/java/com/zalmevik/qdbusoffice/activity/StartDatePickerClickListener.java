/*
 * Each click builds a MyDialogFragment for YYJHSelActivity's startTimeText, keeps it in
 * activity.dialog and shows it with tag "df" in a transaction using a fade transition.
 */
package com.zalmevik.qdbusoffice.activity;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zalmevik.qdbusoffice.view.MyDialogFragment;

class StartDatePickerClickListener implements View.OnClickListener {
    final YYJHSelActivity activity;

    StartDatePickerClickListener(YYJHSelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Replaces any dialog reference kept from an earlier click.
        activity.dialog = new MyDialogFragment(activity.startTimeText);
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        activity.dialog.show(ft, "df");
    }
}
