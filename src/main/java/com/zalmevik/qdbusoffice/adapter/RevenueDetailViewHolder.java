package com.zalmevik.qdbusoffice.adapter;

import android.widget.TextView;

/**
 * The eleven text views of one shift row, found once per inflated row.
 */
class RevenueDetailViewHolder {
	TextView shiftView, busNumberView, driverView, mileView, startStationView, endStationView,
			upTimeView, downTimeView, leaveTimeView, arriveTimeView, operatingView;
}
