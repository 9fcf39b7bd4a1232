/*
 * Builds a query date from the fragment's year, month and optional day pickers and starts the
 * matching screen. When the day row is visible it builds year-month-day and opens
 * MileageSituationDetailActivity with bj set to ri. Otherwise it builds year-month and opens
 * MileageSituationListActivity. The all and personal radio buttons set riall or all to 1 or 0, and
 * any exception is only printed.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;

class MileageQueryClickListener implements View.OnClickListener {
	final MileageSituationFragment fragment;

	MileageQueryClickListener(MileageSituationFragment mileagesituationfragment) {
		fragment = mileagesituationfragment;
	}

	public void onClick(View view) {
		try {
			// Day mode is read from view visibility, which MileageQueryTypeListener toggles, so
			// both the label and the picker must be visible.
			if (fragment.dayLabel.getVisibility() == View.VISIBLE && fragment.dayPicker.getVisibility() == View.VISIBLE) {
				// Parts are not zero-padded: month 5 and day 7 are appended as 5 and 7, not 05 and
				// 07.
				fragment.queryDate = (new StringBuilder(String
						.valueOf(fragment.yearPicker.getValue())))
						.append("-").append(fragment.monthPicker.getValue()).append("-")
						.append(fragment.dayPicker.getValue()).toString();
				System.out.println((new StringBuilder("里程情况里日查询传递的时间是：：：：：：：："))
						.append(fragment.queryDate).toString());
				Intent intent = new Intent(fragment.context,
						MileageSituationDetailActivity.class);
				intent.putExtra("riquerydate", fragment.queryDate);
				intent.putExtra("bj", "ri");
				// When neither button is checked, the intent carries no riall extra at all.
				if (fragment.allButton.isChecked()) {
					System.out.println("选中的是所有");
					intent.putExtra("riall", 1);
				} else if (fragment.personalButton.isChecked()) {
					System.out.println("选中的是个人");
					intent.putExtra("riall", 0);
				}
				fragment.startActivity(intent);
			} else {
				fragment.queryDate = (new StringBuilder(String
						.valueOf(fragment.yearPicker.getValue())))
						.append("-").append(fragment.monthPicker.getValue()).toString();
				System.out.println((new StringBuilder("里程情况里月查询传递的时间是：：：：：：：："))
						.append(fragment.queryDate).toString());
				Intent intent = new Intent(fragment.context,
						MileageSituationListActivity.class);
				intent.putExtra("querydate", fragment.queryDate);
				if (fragment.allButton.isChecked()) {
					System.out.println("选中的是所有");
					intent.putExtra("all", 1);
				} else if (fragment.personalButton.isChecked()) {
					System.out.println("选中的是个人");
					intent.putExtra("all", 0);
				}
				fragment.startActivity(intent);
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
