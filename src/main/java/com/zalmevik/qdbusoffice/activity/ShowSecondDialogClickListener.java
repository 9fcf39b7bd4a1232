/*
 * Shows a MyDialogFragment bound to the end-time view inside a fading fragment transaction, and
 * stores it in the activity's dialogFragment field.
 */
package com.zalmevik.qdbusoffice.activity;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zalmevik.qdbusoffice.view.MyDialogFragment;

class ShowSecondDialogClickListener implements View.OnClickListener{

  final WorkerBalanceActivity owner;
  ShowSecondDialogClickListener(WorkerBalanceActivity owner){
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    // Same steps as the start-time listener, differing only in the view handed to the fragment.
    owner.dialogFragment = new MyDialogFragment(owner.endTimeView);
		FragmentTransaction mFragmentTransaction = owner
		    .getSupportFragmentManager().beginTransaction();
		mFragmentTransaction
		    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		owner.dialogFragment.show(mFragmentTransaction, "df");
  }
}
