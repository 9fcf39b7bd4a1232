// Stand-in for the Baidu map SDK's InfoWindow, written for this project: a view shown over a point of the map.
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {
	final View view;
	final LatLng position;

	public InfoWindow(View view, LatLng position, Object listener) {
		this.view = view;
		this.position = position;
	}

	public View getView() {
		return view;
	}
}
