/*
 * Click handler that opens a date dialog bound to the fragment's end-time text view, using a fade
 * transition. The dialog is stored in fragment.dialog, replacing whatever it held. The tag "df" is
 * the same one the start-time listener uses.
 */
package com.zalmevik.qdbusoffice.activity;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zalmevik.qdbusoffice.view.MyDialogFragment;

class SiKuanMoneyFilterDialogListener implements View.OnClickListener {

    final SiKuanMoneyFragment fragment;

    SiKuanMoneyFilterDialogListener(SiKuanMoneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View arg0) {
        fragment.dialog = new MyDialogFragment(fragment.endTimeText);
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager()
                .beginTransaction();
        fragmentTransaction
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

        fragment.dialog.show(fragmentTransaction, "df");
    }

}
