/*
 * Caches a rules row's title, detail, time and marker views, plus its content text.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/*
 * ViewHolder for list item
 */
class RulesListViewHolder {
	TextView titleView;
	TextView detailView;
	ImageView indicatorView;
	ImageView newIndicatorView;
	TextView timeView;
	String content ="";
}
