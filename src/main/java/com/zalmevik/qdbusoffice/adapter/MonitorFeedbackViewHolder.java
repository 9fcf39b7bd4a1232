/*
 * Caches a feedback row's number, name and time TextViews.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.widget.TextView;

class MonitorFeedbackViewHolder {
	TextView number;
	TextView monitorName;
	TextView time;
}
