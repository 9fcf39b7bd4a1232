/*
 * Holds the eighteen TextViews of a row, from route, bus and shift to planned and real times,
 * on-time state and driver, so each is found only once per inflated row.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.widget.TextView;

/**
 * The row views of RevenueListAdapter, kept in the row's tag.
 */
class RevenueListViewHolder {
	TextView routeNameView;
	TextView busNameView;
	TextView shiftNumView;
	TextView seqNumView;
	TextView recStateView;
	TextView mileView;
	TextView displanIdView;
	TextView isSentView;
	TextView isFinishedView;
	TextView startStationView;
	TextView endStationView;
	TextView leaveTimeView;
	TextView arriveTimeView;
	TextView realLeaveTimeView;
	TextView realArriveTimeView;
	TextView onTimeView;
	TextView driverView;
	TextView onTimeLabelView;
}
