// Stand-in for the Baidu map SDK's Projection, written for this project: a flat projection around the map's centre, 2^zoom pixels a degree.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection {
	private final BaiduMap map;

	Projection(BaiduMap map) {
		this.map = map;
	}

	private double scale() {
		return Math.pow(2, map.getMapStatus().zoom);
	}

	public Point toScreenLocation(LatLng point) {
		MapStatus s = map.getMapStatus();
		return new Point((int) Math.round(map.view.getWidth() / 2.0 + (point.longitude - s.target.longitude) * scale()),
				(int) Math.round(map.view.getHeight() / 2.0 - (point.latitude - s.target.latitude) * scale()));
	}

	public LatLng fromScreenLocation(Point point) {
		MapStatus s = map.getMapStatus();
		return new LatLng(s.target.latitude - (point.y - map.view.getHeight() / 2.0) / scale(),
				s.target.longitude + (point.x - map.view.getWidth() / 2.0) / scale());
	}
}
