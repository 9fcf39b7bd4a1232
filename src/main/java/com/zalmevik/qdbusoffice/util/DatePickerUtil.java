package com.zalmevik.qdbusoffice.util;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import com.zalmevik.qdbusoffice.view.MyDialogFragment;

public class DatePickerUtil {
	/** Shows the date dialog, which writes the picked date into textView. */
	public static void show(FragmentActivity activity, TextView textView) {
		FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		new MyDialogFragment(textView).show(ft, "df");
	}
}
