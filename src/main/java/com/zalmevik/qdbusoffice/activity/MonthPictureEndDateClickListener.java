/*
 * Opens a MyDialogMonthFragment bound to the end date view, keeps it in the fragment's monthDialog
 * and shows it with a fade transition under the tag df.
 */
package com.zalmevik.qdbusoffice.activity;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zalmevik.qdbusoffice.view.MyDialogMonthFragment;

class MonthPictureEndDateClickListener implements View.OnClickListener {

	final MonthPictureFragment fragment;

	MonthPictureEndDateClickListener(
			MonthPictureFragment monthpicturefragment) {
		this.fragment = monthpicturefragment;
	}
	public void onClick(View view) {
		// Both date listeners write the same monthDialog field, so after this tap it holds the
		// end-date dialog.
		fragment.monthDialog = new MyDialogMonthFragment(fragment.endDateView);
		FragmentTransaction fragtransaction = fragment.getFragmentManager()
				.beginTransaction();
		fragtransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		fragment.monthDialog.show(fragtransaction, "df");
	}
}
