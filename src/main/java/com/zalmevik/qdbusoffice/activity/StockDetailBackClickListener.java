package com.zalmevik.qdbusoffice.activity;

import android.view.View;

/**
 * Closes the stock detail and returns to the stock summary.
 */
class StockDetailBackClickListener implements View.OnClickListener {

	final WZKCDetailActivity activity;

	StockDetailBackClickListener(WZKCDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
