/*
 * Opens a date picker dialog fragment for the start time field of the date-selectable maintenance
 * summary screen, built around startTimeText.
 */
package com.zalmevik.qdbusoffice.activity;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.View.OnClickListener;

import com.zalmevik.qdbusoffice.view.MyDialogFragment;

class ShengChanSelListStartDateClickListener implements OnClickListener {
	final ShengChan_Sel_ListActivity activity;

	ShengChanSelListStartDateClickListener(
			final ShengChan_Sel_ListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A new fragment is made on each tap and stored in dateDialog, which the end date listener
		// also overwrites.
		activity.dateDialog = new MyDialogFragment(activity.startTimeText);
		FragmentTransaction fragmentTransaction = activity
				.getSupportFragmentManager().beginTransaction();
		fragmentTransaction
				.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		// show() adds the fragment under the tag "df" and commits the transaction itself.
		activity.dateDialog.show(fragmentTransaction, "df");
	}
}
