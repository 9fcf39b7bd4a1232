/*
 * Opens a MyDialogMonthFragment bound to the start date view, keeps it in the fragment's
 * monthDialog and shows it with a fade transition under the tag df.
 */
package com.zalmevik.qdbusoffice.activity;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zalmevik.qdbusoffice.view.MyDialogMonthFragment;

/**
 * 点击日期
 */
class MonthPictureDateClickListener implements View.OnClickListener{

	final MonthPictureFragment fragment;

	MonthPictureDateClickListener(MonthPictureFragment monthpicturefragment) {
		this.fragment = monthpicturefragment;
	}
	public void onClick(View view) {
		// A new dialog is built on each tap and replaces the previous reference.
		fragment.monthDialog = new MyDialogMonthFragment(fragment.startDateView);
		FragmentTransaction fragtransaction = fragment.getFragmentManager()
				.beginTransaction();
		fragtransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		fragment.monthDialog.show(fragtransaction, "df");
	}
}
