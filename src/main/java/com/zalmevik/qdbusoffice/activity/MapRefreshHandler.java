/*
 * For a message whose what is 257, and only while the activity is active, clears the map and
 * redraws bus markers and route stations. Other message codes do nothing here.
 */
package com.zalmevik.qdbusoffice.activity;

import android.os.Handler;
import android.os.Message;

class MapRefreshHandler extends Handler {

	final CurrentMapActivity activity;

	MapRefreshHandler(CurrentMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 257:
			if (activity.active) {
				activity.baiduMap.clear(); // 刷新前清除当前图层所有信息
				activity.addBusMarkers(); // 添加新的等待刷新
				activity.drawRouteStations();
			}
			break;
		}
		super.handleMessage(msg);
	}
}
