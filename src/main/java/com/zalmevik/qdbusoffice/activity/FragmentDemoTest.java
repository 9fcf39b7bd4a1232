/*
 * Meal-card top-up list that plugs the recharge service name, its response handler, date-range
 * watcher and date-picker listeners into RecordListFragment, and turns each RechargeInfo into one
 * row.
 */
package com.zalmevik.qdbusoffice.activity;

import android.text.TextWatcher;

import com.ab.http.AbStringHttpResponseListener;
import com.zalmevik.qdbusoffice.model.RechargeInfo;

import java.util.List;

/** 充值记录: the user's meal-card top-ups. */
public class FragmentDemoTest extends RecordListFragment<RechargeInfo> {
	/**
	 * The label is set in the public no-argument constructor, the one Android calls when it
	 * recreates a fragment.
	 */
	public FragmentDemoTest() {
		type = "充值";
	}

	String service() {
		return "Query_RechargeRecord";
	}

	AbStringHttpResponseListener responseHandler() {
		return new RechargeHistoryResponseHandler(this);
	}

	TextWatcher dateWatcher() {
		return new DemoDateRangeWatcher(this);
	}

	void bindDatePickers() {
		startDateInput.setOnClickListener(new DemoStartDateClickListener(this));
		endDateInput.setOnClickListener(new DemoEndDateClickListener(this));
	}

	/**
	 * Row detail example: place P with balance 12.5 gives "P  余额12.50元".
	 */
	void fillList(String type, int i, List<RechargeInfo> records) {
		RechargeInfo info = records.get(i);
		addRow(type, info.getRechargeTime(),
				info.getPlace() + "  余额" + String.format("%.2f元", info.getBalance()), info.getMoney());
	}
}
