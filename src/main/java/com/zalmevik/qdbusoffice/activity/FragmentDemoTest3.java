/*
 * Meal-subsidy list that plugs the subsidy service name, its response handler, date-range watcher
 * and date-picker listeners into RecordListFragment, and turns each MealsubsidsInfo into one row.
 */
package com.zalmevik.qdbusoffice.activity;

import android.text.TextWatcher;

import com.ab.http.AbStringHttpResponseListener;
import com.zalmevik.qdbusoffice.model.MealsubsidsInfo;

import java.util.List;

/** 补贴记录: the meal subsidies paid onto the user's card. */
public class FragmentDemoTest3 extends RecordListFragment<MealsubsidsInfo> {
	/**
	 * The label is set in the public no-argument constructor, the one Android calls when it
	 * recreates a fragment.
	 */
	public FragmentDemoTest3() {
		type = "补贴";
	}

	String service() {
		return "Query_MealSubsidy";
	}

	AbStringHttpResponseListener responseHandler() {
		return new MealSubsidyResponseHandler(this);
	}

	TextWatcher dateWatcher() {
		return new DemoThreeDateRangeWatcher(this);
	}

	void bindDatePickers() {
		startDateInput.setOnClickListener(new DemoThreeStartDateClickListener(this));
		endDateInput.setOnClickListener(new DemoThreeEndDateClickListener(this));
	}

	/**
	 * Unlike the other record lists, the row detail is the subsidy name alone, with no place or
	 * balance.
	 */
	void fillList(String type, int i, List<MealsubsidsInfo> records) {
		MealsubsidsInfo info = records.get(i);
		addRow(type, info.getSubsidyTime(), info.getSubsidyName(), info.getMoney());
	}
}
