/*
 * Meal-card payment list that plugs the consume service name, its response handler, date-range
 * watcher and date-picker listeners into RecordListFragment, and turns each ConsumeInfo into one
 * row.
 */
package com.zalmevik.qdbusoffice.activity;

import android.text.TextWatcher;

import com.ab.http.AbStringHttpResponseListener;
import com.zalmevik.qdbusoffice.model.ConsumeInfo;

import java.util.List;

/** 消费记录: the user's meal-card payments. */
public class FragmentDemoTest2 extends RecordListFragment<ConsumeInfo> {
	/**
	 * The label is set in the public no-argument constructor, the one Android calls when it
	 * recreates a fragment.
	 */
	public FragmentDemoTest2() {
		type = "消费";
	}

	String service() {
		return "Query_ConsumeRecord";
	}

	AbStringHttpResponseListener responseHandler() {
		return new ConsumeHistoryResponseHandler(this);
	}

	TextWatcher dateWatcher() {
		return new DemoTwoDateRangeWatcher(this);
	}

	void bindDatePickers() {
		startDateInput.setOnClickListener(new DemoTwoStartDateClickListener(this));
		endDateInput.setOnClickListener(new DemoTwoEndDateClickListener(this));
	}

	/**
	 * Row detail example: place P with balance 3 gives "P  余额3.00元".
	 */
	void fillList(String type, int i, List<ConsumeInfo> records) {
		ConsumeInfo info = records.get(i);
		addRow(type, info.getConsumeTime(),
				info.getPlace() + "  余额" + String.format("%.2f元", info.getBalance()), info.getMoney());
	}
}
