// Stand-in for the Baidu map SDK's Overlay, written for this project: a thing drawn on the map.
package com.baidu.mapapi.map;

public abstract class Overlay {
	int zIndex;
	boolean visible = true;

	public int getZIndex() {
		return zIndex;
	}

	public boolean isVisible() {
		return visible;
	}
}
