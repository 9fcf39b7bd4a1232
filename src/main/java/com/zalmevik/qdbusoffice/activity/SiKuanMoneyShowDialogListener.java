/*
 * Click handler that opens a date dialog bound to the fragment's start-time text view with a fade
 * transition. Like the end-time listener, it stores the dialog in fragment.dialog, so that field
 * refers only to the most recently opened dialog.
 */
package com.zalmevik.qdbusoffice.activity;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zalmevik.qdbusoffice.view.MyDialogFragment;

class SiKuanMoneyShowDialogListener implements View.OnClickListener {

    final SiKuanMoneyFragment fragment;

    SiKuanMoneyShowDialogListener(SiKuanMoneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View arg0) {
        fragment.dialog = new MyDialogFragment(fragment.startTimeText);
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager()
                .beginTransaction();
        fragmentTransaction
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

        fragment.dialog.show(fragmentTransaction, "df");
    }

}
