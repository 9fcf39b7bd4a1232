/*
 * Caches a ready-bus row's four text views for ReadyBusAdapter reuse.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.widget.TextView;

class ReadyBusViewHolder {
	TextView busNameView;
	TextView leaveTimeView;
	TextView leaveStationView;
	TextView arriveStationView;
}
