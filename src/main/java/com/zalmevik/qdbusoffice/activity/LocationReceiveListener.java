/*
 * Receives location fixes and pushes each one to the activity's map as its my-location data. On
 * the first fix only, it also animates the map center to that point. It then clears the activity's
 * firstFix flag, so later fixes update the marker without moving the camera.
 */
package com.zalmevik.qdbusoffice.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

public class LocationReceiveListener implements BDLocationListener {

	final CurrentMapActivity activity;

	public LocationReceiveListener(CurrentMapActivity activity) {
		this.activity = activity;
	}

	public void onReceiveLocation(BDLocation location) {
		// Drops fixes that arrive with no location, and any that arrive once the activity's
		// mapView is null.
		if (location == null || this.activity.mapView == null) {
			return;
		}
		MyLocationData locData = new MyLocationData.Builder()
				.accuracy(location.getRadius())
				// 固定方向值，顺时针0-360
				.direction(100.0F).latitude(location.getLatitude())
				.longitude(location.getLongitude()).build();
		this.activity.baiduMap.setMyLocationData(locData); // 设置定位数据
		if (this.activity.firstFix) {
			this.activity.firstFix = false;
			LatLng ll = new LatLng(location.getLatitude(),
					location.getLongitude());
			MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
			this.activity.baiduMap.animateMapStatus(u); // 设置地图中心点
		}

	}

	public void onReceivePoi(BDLocation poiLocation) {

	}
}
