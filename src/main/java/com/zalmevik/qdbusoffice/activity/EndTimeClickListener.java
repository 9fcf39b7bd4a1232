/*
 * Opens a date-picking dialog for the end time on CaiLiaoSelDetailActivity: each click builds a
 * MyDialogFragment bound to the activity's endTimeView and shows it with a fade transition.
 */
package com.zalmevik.qdbusoffice.activity;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zalmevik.qdbusoffice.view.MyDialogFragment;

class EndTimeClickListener
    implements android.view.View.OnClickListener {
    final CaiLiaoSelDetailActivity activity;

    EndTimeClickListener(CaiLiaoSelDetailActivity detailActivity)
    {
        activity = detailActivity;
    }

    @Override
    public void onClick(View view)
    {
        // Each click replaces the activity's dialog field with a new fragment, so that field
        // always refers to the most recently opened one.
        activity.dialog = new MyDialogFragment(activity.endTimeView);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        activity.dialog.show(transaction, "df");
    }
}
