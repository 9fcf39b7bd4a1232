package com.zalmevik.qdbusoffice.adapter;

import android.widget.TextView;

/*
 * ViewHolder for list item
 */
class IndexPageViewHolder2 {
	TextView titleView;
	TextView detailView;
	/**
	 * Starts as "" so it is never null, even before the first bind.
	 */
	String content ="";
}
