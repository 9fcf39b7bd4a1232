/*
 * Sends selectedDate to ReadyBusDetailActivity as the extra querydate. The date is read at click
 * time, so the latest pick is used.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;

/**
 * 查询 of DisplanDetailQueryActivity: opens the arrangements of the picked day.
 */
class QueryClickListener2 implements View.OnClickListener {
	final DisplanDetailQueryActivity fragment;

	QueryClickListener2(DisplanDetailQueryActivity fragment) {
		this.fragment = fragment;
	}

	public void onClick(View v) {
		Intent intent = new Intent(fragment.activity, ReadyBusDetailActivity.class);
		intent.putExtra("querydate", fragment.selectedDate);
		fragment.startActivity(intent);
	}
}
