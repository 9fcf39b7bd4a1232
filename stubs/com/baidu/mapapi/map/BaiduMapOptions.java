// Stand-in for the Baidu map SDK's BaiduMapOptions, written for this project: it keeps the options it is given.
package com.baidu.mapapi.map;

public class BaiduMapOptions {
	boolean zoomControls = true;
	boolean overlooking = true;

	public BaiduMapOptions zoomControlsEnabled(boolean enabled) {
		zoomControls = enabled;
		return this;
	}

	public BaiduMapOptions overlookingGesturesEnabled(boolean enabled) {
		overlooking = enabled;
		return this;
	}
}
