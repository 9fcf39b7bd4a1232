/*
 * Turns the six number pickers of ShengChanBZSelFragment into two yyyy-MM-dd strings and stores
 * them in startDate and endDate. It then opens ShengChan_Sel_ListActivity, passing the strings as
 * querydatestart and querydateend. The org filter is a fixed constant rather than a selection, and
 * routeid and busid are sent empty.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;

/**
 * 查询时间段点击Listener
 */
class QueryDateRangeClickListener implements View.OnClickListener {
	final ShengChanBZSelFragment selFragment;

	QueryDateRangeClickListener(ShengChanBZSelFragment fragment) {
		this.selFragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// A month or day below 10 gets a leading "0", which gives four branches per date. For
		// example, year Y, month 3, day 7 yields "Y-03-07", and month 11, day 7 yields "Y-11-07".
		if (selFragment.startMonthPicker.getValue() < 10) {
			if (selFragment.startDayPicker.getValue() < 10) {
				selFragment.startDate = selFragment.startYearPicker.getValue() + "-" + "0"
						+ selFragment.startMonthPicker.getValue() + "-" + "0"
						+ selFragment.startDayPicker.getValue();
			} else {
				selFragment.startDate = selFragment.startYearPicker.getValue() + "-" + "0"
						+ selFragment.startMonthPicker.getValue() + "-" + selFragment.startDayPicker.getValue();
			}
		} else {
			if (selFragment.startDayPicker.getValue() < 10) {
				selFragment.startDate = selFragment.startYearPicker.getValue() + "-" + selFragment.startMonthPicker.getValue()
						+ "-" + "0" + selFragment.startDayPicker.getValue();
			} else {
				selFragment.startDate = selFragment.startYearPicker.getValue() + "-" + selFragment.startMonthPicker.getValue()
						+ "-" + selFragment.startDayPicker.getValue();
			}
		}

		// The end date is padded by the same four cases, using the end pickers.
		if (selFragment.endMonthPicker.getValue() < 10) {
			if (selFragment.endDayPicker.getValue() < 10) {
				selFragment.endDate = selFragment.endYearPicker.getValue() + "-" + "0"
						+ selFragment.endMonthPicker.getValue() + "-" + "0"
						+ selFragment.endDayPicker.getValue();
			} else {
				selFragment.endDate = selFragment.endYearPicker.getValue() + "-" + "0"
						+ selFragment.endMonthPicker.getValue() + "-" + selFragment.endDayPicker.getValue();
			}
		} else {
			if (selFragment.endDayPicker.getValue() < 10) {
				selFragment.endDate = selFragment.endYearPicker.getValue() + "-" + selFragment.endMonthPicker.getValue()
						+ "-" + "0" + selFragment.endDayPicker.getValue();
			} else {
				selFragment.endDate = selFragment.endYearPicker.getValue() + "-" + selFragment.endMonthPicker.getValue()
						+ "-" + selFragment.endDayPicker.getValue();
			}
		}

		System.out.println("传递的开始日期是" + selFragment.startDate);
		System.out.println("传递的结束日期是" + selFragment.endDate);

		// 传递开始日期结束日期
		Intent intent = new Intent(selFragment.getActivity(),
				ShengChan_Sel_ListActivity.class);
		// orgid and orgType are fixed values, so the query scope does not depend on any spinner in
		// this fragment.
		intent.putExtra("orgid", "10000000000000000000");
		intent.putExtra("orgType", "1");
		intent.putExtra("routeid", "");
		intent.putExtra("busid", "");
		intent.putExtra("querydatestart", selFragment.startDate);
		intent.putExtra("querydateend", selFragment.endDate);
		selFragment.startActivity(intent); // 启动Activity

	}
}
