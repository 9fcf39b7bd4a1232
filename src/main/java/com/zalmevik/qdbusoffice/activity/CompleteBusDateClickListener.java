package com.zalmevik.qdbusoffice.activity;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zalmevik.qdbusoffice.view.MyDialogFragment;

/**
 * Opens the date dialog, which writes the picked date into the form's date box.
 */
class CompleteBusDateClickListener implements View.OnClickListener {
	final CompleteBusFragment fragment;

	CompleteBusDateClickListener(CompleteBusFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.dialog = new MyDialogFragment(fragment.dateText);
		FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		fragment.dialog.show(transaction, "df");
	}
}
