/*
 * Keeps two stacked zoom buttons in step with a BaiduMap: setMapView binds the map and sets both
 * buttons from its current zoom, then each click animates one level in or out and re-enables the
 * buttons. setMapView must be called before any click, because onClick and refreshButtons both
 * read baiduMap.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;

/** The map's own zoom buttons (+ above -); each is off at its end of the map's zoom range. */
public class ZoomControlView extends LinearLayout implements View.OnClickListener {
	private final Button zoomInButton;
	private final Button zoomOutButton;
	private BaiduMap baiduMap;

	public ZoomControlView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		zoomInButton = new Button(context);
		zoomInButton.setText("+");
		zoomOutButton = new Button(context);
		zoomOutButton.setText("-");
		addView(zoomInButton);
		addView(zoomOutButton);
		zoomInButton.setOnClickListener(this);
		zoomOutButton.setOnClickListener(this);
	}

	public void setMapView(BaiduMap baiduMap) {
		this.baiduMap = baiduMap;
		refreshButtons();
	}

	public void onClick(View v) {
		// Predicts the level after the animation, which has not finished yet; for example, zoom 20
		// with a maximum of 21 gives 21, so the + button turns off.
		float zoom = baiduMap.getMapStatus().zoom + (v == zoomInButton ? 1 : -1);
		baiduMap.animateMapStatus(v == zoomInButton ? MapStatusUpdateFactory.zoomIn() : MapStatusUpdateFactory.zoomOut());
		zoomInButton.setEnabled(zoom < baiduMap.getMaxZoomLevel());
		zoomOutButton.setEnabled(zoom > baiduMap.getMinZoomLevel());
	}

	private void refreshButtons() {
		float zoom = baiduMap.getMapStatus().zoom;
		zoomInButton.setEnabled(zoom < baiduMap.getMaxZoomLevel());
		zoomOutButton.setEnabled(zoom > baiduMap.getMinZoomLevel());
	}
}
