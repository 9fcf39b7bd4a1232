/*
 * Shows a MyDialogFragment bound to the start-time view inside a fading fragment transaction, and
 * stores the fragment on the activity's dialogFragment field.
 */
package com.zalmevik.qdbusoffice.activity;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zalmevik.qdbusoffice.view.MyDialogFragment;

class ShowFirstDialogClickListener implements View.OnClickListener{

  final WorkerBalanceActivity owner;
  ShowFirstDialogClickListener(WorkerBalanceActivity owner){
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    // Each click builds a new fragment and replaces the stored reference. Both date dialogs use
    // the same tag "df".
    owner.dialogFragment = new MyDialogFragment(owner.startTimeView);
		FragmentTransaction mFragmentTransaction = owner
		    .getSupportFragmentManager().beginTransaction();
		mFragmentTransaction
		    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		owner.dialogFragment.show(mFragmentTransaction, "df");
  }
}
