/*
 * Runs the query on the target list screen. Once an organization is chosen, it turns the year,
 * month and day pickers into a date string and opens the matching detail activity with the user
 * id, the date or month, and the organization id. Day and live queries both use a dashed full
 * date; month queries use a compact year-month string.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class QueryClickListener5 implements android.view.View.OnClickListener {
	final TargetListFragment fragment;

	QueryClickListener5(TargetListFragment targetlistfragment) {
		fragment = targetlistfragment;
	}

	/**
	 * Starts the detail screen that matches the query mode. Day and live queries are told apart
	 * from month queries only by whether the day picker is visible.
	 */
	public void onClick(View view) {
		try {
			// An empty selectedOrgId means no organization has been chosen yet, which gives the
			// reminder toast; a null one throws, and the catch below only prints it.
			if (!fragment.selectedOrgId.equals("")) {
				if (fragment.dayText.getVisibility() == View.VISIBLE
						&& fragment.dayPicker.getVisibility() == View.VISIBLE) {
					// 按日查询或实时查询
					if (fragment.monthPicker.getValue() < 10) {
						if (fragment.dayPicker.getValue() < 10) {
							fragment.selectedDate = (new StringBuilder())
									.append(fragment.yearPicker.getValue())
									.append("-0").append(fragment.monthPicker.getValue())
									.append("-0").append(fragment.dayPicker.getValue())
									.toString();
						} else {
							fragment.selectedDate = (new StringBuilder())
									.append(fragment.yearPicker.getValue())
									.append("-0").append(fragment.monthPicker.getValue())
									.append("-").append(fragment.dayPicker.getValue())
									.toString();
						}
					} else if (fragment.dayPicker.getValue() < 10) {
						fragment.selectedDate = (new StringBuilder())
								.append(fragment.yearPicker.getValue())
								.append("-").append(fragment.monthPicker.getValue())
								.append("-0").append(fragment.dayPicker.getValue())
								.toString();
					} else {
						fragment.selectedDate = (new StringBuilder())
								.append(fragment.yearPicker.getValue())
								.append("-").append(fragment.monthPicker.getValue())
								.append("-").append(fragment.dayPicker.getValue())
								.toString();
					}
					System.out.println((new StringBuilder()).append("得到的分类是")
							.append(fragment.selectedTypeName).toString());
					// selectedTypeIndex comes from QueryTypeCheckListener: 1 opens the day detail,
					// 2 opens the live detail, and any other value starts nothing.
					if (fragment.selectedTypeIndex == 1) {
						Intent intent = new Intent(fragment.getActivity(),
								TargetDayDetailActivity.class);
						intent.putExtra("userid", fragment.app.userId);
						intent.putExtra("date", fragment.selectedDate);
						intent.putExtra("orgid", fragment.selectedOrgId);
						fragment.startActivity(intent);
					} else if (fragment.selectedTypeIndex == 2) {
						Intent intent = new Intent(fragment.getActivity(),
								TargetShiShiDetailActivity.class);
						intent.putExtra("userid", fragment.app.userId);
						intent.putExtra("date", fragment.selectedDate);
						intent.putExtra("orgid", fragment.selectedOrgId);
						fragment.startActivity(intent);
					}
				} else {
					// 按月查询
					if (fragment.monthPicker.getValue() < 10) {
						fragment.selectedYear = (new StringBuilder())
								.append(fragment.yearPicker.getValue())
								.append("0").append(fragment.monthPicker.getValue())
								.toString();
					} else {
						fragment.selectedYear = (new StringBuilder())
								.append(fragment.yearPicker.getValue())
								.append(fragment.monthPicker.getValue())
								.toString();
					}
					Intent intent = new Intent(fragment.getActivity(),
							TargetMonthDetailActivity.class);
					intent.putExtra("userid", fragment.app.userId);
					intent.putExtra("month", fragment.selectedYear);
					intent.putExtra("orgid", fragment.selectedOrgId);
					fragment.startActivity(intent);
				}
			} else {
				// 请选择组织
				Toast.makeText(fragment.getActivity(), "请选择组织!",
						Toast.LENGTH_SHORT).show();
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
