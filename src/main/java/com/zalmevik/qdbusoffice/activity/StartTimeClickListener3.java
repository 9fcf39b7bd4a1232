/*
 * Opens the date picker dialog for the maintenance start date.
 */
package com.zalmevik.qdbusoffice.activity;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zalmevik.qdbusoffice.view.MyDialogFragment;

/**
 * 车辆维修开始日期: opens a MyDialogFragment bound to startTimeText, with a fade transition, under tag "df".
 */
class StartTimeClickListener3 implements View.OnClickListener {
	final MaintenancePlanFragment fragment;

	StartTimeClickListener3(MaintenancePlanFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// A new dialog is made on each tap and kept on the fragment; it is handed startTimeText.
		fragment.dialogFragment = new MyDialogFragment(fragment.startTimeText);
		FragmentTransaction ft = fragment.getFragmentManager().beginTransaction();
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		// show commits the transaction itself, so ft needs no separate commit call.
		fragment.dialogFragment.show(ft, "df");
	}
}
