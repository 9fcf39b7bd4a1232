/*
 * Click handler for the start-date field. It builds a MyDialogFragment bound to startTimeView,
 * stores it in the fragment's dialog field and shows it with a fade transition under the tag "df";
 * the end-date picker uses the same field and tag.
 */
package com.zalmevik.qdbusoffice.activity;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zalmevik.qdbusoffice.view.MyDialogFragment;

/**
 * Opens the date dialog bound to startTimeView.
 */
class StartDatePickerListener implements View.OnClickListener {
    final RevenueDailyFragment fragment;

    StartDatePickerListener(RevenueDailyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dialog = new MyDialogFragment(fragment.startTimeView);
        FragmentTransaction ft = fragment.getFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragment.dialog.show(ft, "df");
    }
}
