/*
 * On click, builds a MyDialogFragment tied to the FragmentDemoTest2 endDateInput and stores it in
 * that fragment's shared dateDialog field, replacing any earlier one. It then shows the dialog in
 * a fade transaction tagged "df".
 */
package com.zalmevik.qdbusoffice.activity;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zalmevik.qdbusoffice.view.MyDialogFragment;

class DemoTwoEndDateClickListener implements View.OnClickListener {
	DemoTwoEndDateClickListener(FragmentDemoTest2 demoTest2Fragment) {
		this.demoTest2Fragment = demoTest2Fragment;
	}

	final FragmentDemoTest2 demoTest2Fragment;

	@Override
	public void onClick(View view) {
		demoTest2Fragment.dateDialog = new MyDialogFragment(demoTest2Fragment.endDateInput);
		FragmentTransaction ft = demoTest2Fragment.getFragmentManager().beginTransaction();
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		demoTest2Fragment.dateDialog.show(ft, "df");
	}
}
