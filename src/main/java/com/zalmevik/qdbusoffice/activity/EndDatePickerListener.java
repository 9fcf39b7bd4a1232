package com.zalmevik.qdbusoffice.activity;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zalmevik.qdbusoffice.view.MyDialogFragment;

/**
 * Opens the date dialog bound to endTimeView.
 */
class EndDatePickerListener implements View.OnClickListener {
    final RevenueDailyFragment fragment;

    EndDatePickerListener(RevenueDailyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Overwrites the same dialog field and "df" tag that the start picker uses.
        fragment.dialog = new MyDialogFragment(fragment.endTimeView);
        FragmentTransaction ft = fragment.getFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragment.dialog.show(ft, "df");
    }
}
