package com.zalmevik.qdbusoffice.adapter;

import android.widget.TextView;

/**
 * Caches the views of one alert detail row and is reused through the row's tag.
 */
class AlertDetailViewHolder {
	TextView busName;
	TextView alertType;
	TextView alertTime;
	TextView routeName;
	TextView driver;
}
