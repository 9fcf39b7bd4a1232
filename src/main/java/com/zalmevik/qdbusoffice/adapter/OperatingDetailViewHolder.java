package com.zalmevik.qdbusoffice.adapter;

import android.widget.TextView;

/**
 * The eleven text views of one trip row, found once per inflated row.
 */
class OperatingDetailViewHolder {
	TextView shift, busNumber, driver, mileage, startStation, endStation, onDutyTime, offDutyTime,
			departTime, arriveTime, operating;
}
