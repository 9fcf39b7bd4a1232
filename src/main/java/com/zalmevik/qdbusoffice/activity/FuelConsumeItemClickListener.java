package com.zalmevik.qdbusoffice.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

/**
 * 加油消费条目点击: a row of the list asks that bus's records of that day.
 */
class FuelConsumeItemClickListener implements OnItemClickListener {
	final FuelConsumeDetailActivity activity;

	FuelConsumeItemClickListener(FuelConsumeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (activity.flag && parent.getAdapter() == activity.adapter) {
			activity.loadDetail(activity.items.get(position));
		}
	}
}
