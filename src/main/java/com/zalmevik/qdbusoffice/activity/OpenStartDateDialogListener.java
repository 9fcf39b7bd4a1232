/*
 * On click, creates a MyDialogFragment bound to the fragment's startTimeText and stores it in
 * fragment.dialog. It then shows the dialog under the tag "df" in a fresh fade transaction;
 * DialogFragment.show commits that transaction itself.
 */
package com.zalmevik.qdbusoffice.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zalmevik.qdbusoffice.view.MyDialogFragment;

/**
 * 打开开始日期对话框Listener
 */
class OpenStartDateDialogListener implements View.OnClickListener {
	
	final ShengChanBZFragment fragment;
	
	OpenStartDateDialogListener(ShengChanBZFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.dialog = new MyDialogFragment(fragment.startTimeText);
		FragmentManager fm = fragment.getFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		fragment.dialog.show(ft, "df");
	}
}
