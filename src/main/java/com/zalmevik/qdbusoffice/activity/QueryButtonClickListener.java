/*
 * Turns the six date pickers into zero-padded yyyy-MM-dd strings and stores them on the fragment
 * as startDate and endDate. It then opens YYJHSelActivity with both dates plus fixed organisation,
 * route, bus and data-type extras. The two dates are built independently, one from the start
 * pickers and one from the end pickers.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;

class QueryButtonClickListener implements View.OnClickListener {
	final RevenueDailySelFragment fragment;

	QueryButtonClickListener(RevenueDailySelFragment fragment) {
		super();
		this.fragment = fragment;
	}

	public void onClick(View v) {
		// The four branches cover each combination of a one-digit or two-digit month and day,
		// adding a leading zero where needed. For example, year 2015, month 3, day 7 gives
		// "2015-03-07", and month 11, day 12 gives "2015-11-12".
		if (fragment.startMonthPicker.getValue() < 10) {
			if (fragment.startDayPicker.getValue() < 10) {
				fragment.startDate = fragment.startYearPicker.getValue() + "-0"
						+ fragment.startMonthPicker.getValue() + "-0"
						+ fragment.startDayPicker.getValue();
			} else {
				fragment.startDate = fragment.startYearPicker.getValue()
						+ "-0" + fragment.startMonthPicker.getValue() + "-"
						+ fragment.startDayPicker.getValue();
			}
		} else {
			if (fragment.startDayPicker.getValue() < 10) {
				fragment.startDate = fragment.startYearPicker.getValue() + "-"
						+ fragment.startMonthPicker.getValue() + "-0"
						+ fragment.startDayPicker.getValue();
			} else {
				fragment.startDate = fragment.startYearPicker.getValue() + "-"
						+ fragment.startMonthPicker.getValue() + "-"
						+ fragment.startDayPicker.getValue();
			}
		}
		// Applies the same padding rules to the end pickers to produce endDate.
		if (fragment.endMonthPicker.getValue() < 10) {
			if (fragment.endDayPicker.getValue() < 10) {
				fragment.endDate = fragment.endYearPicker.getValue() + "-0"
						+ fragment.endMonthPicker.getValue() + "-0"
						+ fragment.endDayPicker.getValue();
			} else {
				fragment.endDate = fragment.endYearPicker.getValue() + "-0"
						+ fragment.endMonthPicker.getValue() + "-"
						+ fragment.endDayPicker.getValue();
			}
		} else {
			if (fragment.endDayPicker.getValue() < 10) {
				fragment.endDate = fragment.endYearPicker.getValue() + "-"
						+ fragment.endMonthPicker.getValue() + "-0"
						+ fragment.endDayPicker.getValue();
			} else {
				fragment.endDate = fragment.endYearPicker.getValue() + "-"
						+ fragment.endMonthPicker.getValue() + "-"
						+ fragment.endDayPicker.getValue();
			}
		}
		// Logs both built dates to standard output before the activity is launched.
		System.out.println("传递的开始日期是" + fragment.startDate);
		System.out.println("传递的结束日期是" + fragment.endDate);
		Intent intent = new Intent(fragment.getActivity(), YYJHSelActivity.class);
		// The organisation id and type are fixed literals. Route, bus and data type are sent as
		// empty strings.
		intent.putExtra("orgid", "10000000000000000000");
		intent.putExtra("orgType", "1");
		intent.putExtra("routeid", "");
		intent.putExtra("busid", "");
		intent.putExtra("_DataType", "");
		// The querydatestart and querydateend keys carry the two strings built above.
		intent.putExtra("querydatestart", fragment.startDate);
		intent.putExtra("querydateend", fragment.endDate);
		fragment.startActivity(intent);
	}
}
