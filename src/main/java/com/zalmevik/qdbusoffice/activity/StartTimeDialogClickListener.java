/*
 * Opens a MyDialogFragment tied to fragment.startTimeView with a fade transition and stores it in
 * fragment.dialogFragment, overwriting any earlier dialog there. SearchClickListener3 reads
 * startTimeView and will not search while it is empty.
 */
package com.zalmevik.qdbusoffice.activity;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zalmevik.qdbusoffice.view.MyDialogFragment;

class StartTimeDialogClickListener implements View.OnClickListener {
    final ViolationsBusFragment fragment;

    StartTimeDialogClickListener(ViolationsBusFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.dialogFragment = new MyDialogFragment(fragment.startTimeView);
        FragmentTransaction ft = fragment.getFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragment.dialogFragment.show(ft, "df");
    }
}
