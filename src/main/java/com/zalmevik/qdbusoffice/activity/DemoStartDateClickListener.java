/*
 * On click, builds a MyDialogFragment tied to the fragment's startDateInput and stores it in the
 * fragment's shared dateDialog field, replacing any earlier one. It then shows the dialog in a
 * fade transaction tagged "df".
 */
package com.zalmevik.qdbusoffice.activity;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zalmevik.qdbusoffice.view.MyDialogFragment;

class DemoStartDateClickListener implements View.OnClickListener {
	DemoStartDateClickListener(FragmentDemoTest demoTestFragment) {
		this.demoTestFragment = demoTestFragment;
	}

	final FragmentDemoTest demoTestFragment;

	@Override
	public void onClick(View view) {
		demoTestFragment.dateDialog = new MyDialogFragment(demoTestFragment.startDateInput);
		FragmentTransaction ft = demoTestFragment.getFragmentManager().beginTransaction();
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		demoTestFragment.dateDialog.show(ft, "df");
		
	}
}
