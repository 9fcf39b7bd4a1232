/*
 * On click, builds a MyDialogFragment tied to the FragmentDemoTest3 endDateInput and stores it in
 * that fragment's shared dateDialog field, replacing any earlier one. It then shows the dialog in
 * a fade transaction tagged "df".
 */
package com.zalmevik.qdbusoffice.activity;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zalmevik.qdbusoffice.view.MyDialogFragment;

class DemoThreeEndDateClickListener implements View.OnClickListener {
	DemoThreeEndDateClickListener(FragmentDemoTest3 demoTest3Fragment) {
		this.demoTest3Fragment = demoTest3Fragment;
	}

	final FragmentDemoTest3 demoTest3Fragment;

	@Override
	public void onClick(View view) {
		demoTest3Fragment.dateDialog = new MyDialogFragment(demoTest3Fragment.endDateInput);
		FragmentTransaction ft = demoTest3Fragment.getFragmentManager().beginTransaction();
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		demoTest3Fragment.dateDialog.show(ft, "df");
	}
}
