// Stand-in for the Baidu map SDK's MarkerOptions, written for this project.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {
	private final Marker marker = new Marker();

	public MarkerOptions position(LatLng position) {
		marker.position = position;
		return this;
	}

	public MarkerOptions icon(BitmapDescriptor icon) {
		marker.icon = icon;
		return this;
	}

	public MarkerOptions zIndex(int zIndex) {
		marker.zIndex = zIndex;
		return this;
	}

	public MarkerOptions anchor(float x, float y) {
		marker.anchorX = x;
		marker.anchorY = y;
		return this;
	}

	public MarkerOptions visible(boolean visible) {
		marker.visible = visible;
		return this;
	}

	public MarkerOptions title(String title) {
		marker.title = title;
		return this;
	}

	/**
	 * Gives the same Marker on each build; the Baidu SDK makes a new one.
	 */
	Overlay build() {
		return marker;
	}
}
