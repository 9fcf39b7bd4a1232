/*
 * Builds zero-padded start and end date strings from YingShouSelManagerFragment's year, month and
 * day pickers and stores them in the fragment's startDate and endDate fields. It then opens
 * YingShouSelListActivity with those dates plus fixed organisation and route extras. Each month or
 * day below 10 gets a leading zero on its own.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;

class SearchClickListener4 implements View.OnClickListener {
	final YingShouSelManagerFragment fragment; // parent YingShouSelManagerFragment

	SearchClickListener4(YingShouSelManagerFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		//跳转后显示的页面
		if (fragment.startMonthPicker.getValue()<10) {
			// Four branches cover every mix of padded and unpadded month and day. For example,
			// month 3 with day 7 gives year-03-07, and month 11 with day 7 gives year-11-07.
			if (fragment.startDayPicker.getValue()<10) {
				fragment.startDate = fragment.startYearPicker.getValue()+"-0"+fragment.startMonthPicker.getValue()+"-0"+fragment.startDayPicker.getValue();
				
			} else {
				fragment.startDate = fragment.startYearPicker.getValue()+"-0"+fragment.startMonthPicker.getValue()+"-"+fragment.startDayPicker.getValue();
			}
		} else {
			if (fragment.startDayPicker.getValue()<10) {
				
				fragment.startDate = fragment.startYearPicker.getValue()+"-"+fragment.startMonthPicker.getValue()+"-0"+fragment.startDayPicker.getValue();
			} else {
				fragment.startDate = fragment.startYearPicker.getValue()+"-"+fragment.startMonthPicker.getValue()+"-"+fragment.startDayPicker.getValue();
			}
			
		}
		// The end date follows the same padding rules, read from the three end pickers.
		if (fragment.endMonthPicker.getValue()<10) {
			if (fragment.endDayPicker.getValue()<10) {
				
				fragment.endDate = fragment.endYearPicker.getValue()+"-0"+fragment.endMonthPicker.getValue()+"-0"+fragment.endDayPicker.getValue();
			} else {
				
				fragment.endDate = fragment.endYearPicker.getValue()+"-0"+fragment.endMonthPicker.getValue()+"-"+fragment.endDayPicker.getValue();
			}
		} else {
			if (fragment.endDayPicker.getValue()<10) {
				
				fragment.endDate = fragment.endYearPicker.getValue()+"-"+fragment.endMonthPicker.getValue()+"-0"+fragment.endDayPicker.getValue();
			} else {
				
				fragment.endDate = fragment.endYearPicker.getValue()+"-"+fragment.endMonthPicker.getValue()+"-"+fragment.endDayPicker.getValue();
			}
		}
		
		System.out.println("传递的开始日期是"+fragment.startDate);
		System.out.println("传递的结束日期是"+fragment.endDate);
		
		// StartTime and EndTime carry the strings built above, while orgid, orgType and routeid
		// are fixed here and not taken from any picker.
		Intent intent = new Intent(fragment.getActivity(), YingShouSelListActivity.class);
		
		intent.putExtra("orgid", "10000000000000000000");
		intent.putExtra("orgType", "1");
		intent.putExtra("routeid", "");
		intent.putExtra("StartTime", fragment.startDate);
		intent.putExtra("EndTime", fragment.endDate);
		fragment.startActivity(intent);
		
	}

}
