/*
 * Row views plus the news content text last bound to that row.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class NewsViewHolder {
	TextView title;
	TextView detail;
	ImageView indicator;
	String content="";
}
