/*
 * Opens a MyDialogFragment date picker, seeded with AttendanceFragment's selectedDate, each time
 * its view is clicked, and keeps the new instance in the fragment's dialogFragment field.
 */
package com.zalmevik.qdbusoffice.activity;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zalmevik.qdbusoffice.view.MyDialogFragment;

class ShowDialogClickListener implements View.OnClickListener {
	final AttendanceFragment fragment; // parent AttendanceFragment

	ShowDialogClickListener(AttendanceFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		// 显示自定义日期选择器
		fragment.dialogFragment = new MyDialogFragment(fragment.selectedDate);
		// A new dialog is built on every click so it starts from the current selectedDate. show()
		// adds it under tag df and commits this fade transaction.
		FragmentTransaction transaction = fragment.getFragmentManager()
				.beginTransaction();
		transaction
				.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		fragment.dialogFragment.show(transaction, "df");
	}

}
