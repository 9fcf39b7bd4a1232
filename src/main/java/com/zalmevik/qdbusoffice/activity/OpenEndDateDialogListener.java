/*
 * On click, creates a MyDialogFragment bound to the fragment's endTimeText and stores it in
 * fragment.dialog. It then shows the dialog with a fade transition, in a new transaction from the
 * fragment's manager, under the tag "df".
 */
package com.zalmevik.qdbusoffice.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zalmevik.qdbusoffice.view.MyDialogFragment;

/**
 * 打开结束日期对话框Listener
 */
class OpenEndDateDialogListener implements View.OnClickListener {
	
	final ShengChanBZFragment fragment;

	OpenEndDateDialogListener(ShengChanBZFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.dialog = new MyDialogFragment(fragment.endTimeText);
		FragmentManager fm = fragment.getFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		fragment.dialog.show(ft, "df");
	}
}
