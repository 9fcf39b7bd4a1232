// Stand-in for the Baidu map SDK's PolylineOptions, written for this project.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class PolylineOptions extends OverlayOptions {
	private final Polyline line = new Polyline();

	public PolylineOptions width(int width) {
		line.width = width;
		return this;
	}

	public PolylineOptions color(int color) {
		line.color = color;
		return this;
	}

	/**
	 * Fewer than two points pass here; the Baidu SDK throws.
	 */
	public PolylineOptions points(List<LatLng> points) {
		line.points = new ArrayList<LatLng>(points);
		return this;
	}

	Overlay build() {
		return line;
	}
}
