/*
 * Opens a date picker dialog fragment for the start date field of the date-selectable vehicle work
 * order screen, built around startDateText.
 */
package com.zalmevik.qdbusoffice.activity;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.View.OnClickListener;

import com.zalmevik.qdbusoffice.view.MyDialogFragment;

class ShengChanCarSelDetailStartDateClickListener implements OnClickListener {
	final ShengChanCarSelDetailActivity activity;

	ShengChanCarSelDetailStartDateClickListener(
			final ShengChanCarSelDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A new fragment is made on each tap and stored in the shared dialog field, which the end
		// date listener also overwrites.
		activity.dialog = new MyDialogFragment(activity.startDateText);
		FragmentTransaction fragmentTransaction = activity
				.getSupportFragmentManager().beginTransaction();
		fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		// show() adds the fragment under the tag "df" and commits the transaction itself.
		activity.dialog.show(fragmentTransaction, "df");
	}
}
