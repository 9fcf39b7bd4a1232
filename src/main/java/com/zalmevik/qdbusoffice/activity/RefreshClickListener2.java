/*
 * Manual refresh: clears the map, re-adds bus markers and route stations, then stamps the refresh
 * time. Unlike the timed handler, it does not check the activity's active flag.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;

class RefreshClickListener2 implements View.OnClickListener {

	final CurrentMapActivity activity;

	RefreshClickListener2(CurrentMapActivity activity) {
		this.activity = activity;
	}

	public void onClick(View arg0) {
		this.activity.baiduMap.clear(); // 刷新前清除当前图层所有信息
		this.activity.addBusMarkers(); // 添加新的等待刷新
		this.activity.drawRouteStations();
		this.activity.refreshDateText.setText("刷新时间:" + this.activity.getCurrentTime());

	}

}
