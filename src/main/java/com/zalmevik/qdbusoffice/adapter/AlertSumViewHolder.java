package com.zalmevik.qdbusoffice.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the views of one alert summary row and is reused through the row's tag.
 */
class AlertSumViewHolder {
	TextView number;
	TextView routeName;
	TextView alertType;
	TextView billDate;
	ImageView indicator;
}
