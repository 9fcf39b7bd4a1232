/*
 * Caches one live detail row's scroll view, text views and organization cell container, so
 * ShiShiDayAdapter can bind rows without repeated lookups.
 */
package com.zalmevik.qdbusoffice.activity;

import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ShiShiViewHolder {
	final ShiShiDayAdapter adapter;
	HorizontalScrollView scrollView;
	TextView nameView;
	TextView ratioView;
	TextView realView;
	LinearLayout orgContainer; 

	ShiShiViewHolder(ShiShiDayAdapter yChartActivity) {
		adapter = yChartActivity;
	}
}
