/*
 * Click handler that creates a new date dialog on every click and stores it in the fragment's
 * dialogFragment, replacing the earlier one.
 */
package com.zalmevik.qdbusoffice.activity;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zalmevik.qdbusoffice.view.MyDialogFragment;

/**
 * 车辆维修结束日期: opens a MyDialogFragment bound to endTimeText, with a fade transition, under tag "df".
 */
class EndTimeClickListener3 implements View.OnClickListener {
	final MaintenancePlanFragment fragment;

	EndTimeClickListener3(MaintenancePlanFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.dialogFragment = new MyDialogFragment(fragment.endTimeText);
		FragmentTransaction ft = fragment.getFragmentManager().beginTransaction();
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		// show(ft, tag) commits the transaction itself, so no commit call follows.
		fragment.dialogFragment.show(ft, "df");
	}
}
