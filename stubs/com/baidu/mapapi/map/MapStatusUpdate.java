// Stand-in for the Baidu map SDK's MapStatusUpdate, written for this project: a change of centre or zoom.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {
	final LatLng target;
	final float zoomBy;

	MapStatusUpdate(LatLng target, float zoomBy) {
		this.target = target;
		this.zoomBy = zoomBy;
	}

	MapStatus applyTo(MapStatus status) {
		return new MapStatus(target == null ? status.target : target, status.zoom + zoomBy);
	}
}
