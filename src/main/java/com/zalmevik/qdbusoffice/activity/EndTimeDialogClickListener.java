/*
 * Opens a MyDialogFragment tied to fragment.endTimeView with a fade transition and stores it in
 * fragment.dialogFragment, overwriting any earlier dialog there. SearchClickListener3 later reads
 * endTimeView's text as the end time.
 */
package com.zalmevik.qdbusoffice.activity;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zalmevik.qdbusoffice.view.MyDialogFragment;

class EndTimeDialogClickListener implements View.OnClickListener {
    final ViolationsBusFragment fragment;

    EndTimeDialogClickListener(ViolationsBusFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.dialogFragment = new MyDialogFragment(fragment.endTimeView);
        FragmentTransaction ft = fragment.getFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragment.dialogFragment.show(ft, "df");
    }
}
