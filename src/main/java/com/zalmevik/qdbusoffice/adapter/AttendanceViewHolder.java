package com.zalmevik.qdbusoffice.adapter;

import android.widget.TextView;

/**
 * Caches the row TextViews of an attendance row and is reused through the row's tag.
 */
class AttendanceViewHolder {
	TextView driverView;	//驾驶员
	TextView busView;	//车号
	TextView routeView;	//线路
	TextView timeView;	//首发, 末到
	TextView tripsView;	//车次
}
