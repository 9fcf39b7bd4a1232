// Stand-in for the Baidu map SDK's Polyline, written for this project.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class Polyline extends Overlay {
	int width, color;
	List<LatLng> points;

	public List<LatLng> getPoints() {
		return points;
	}

	public int getColor() {
		return color;
	}
}
