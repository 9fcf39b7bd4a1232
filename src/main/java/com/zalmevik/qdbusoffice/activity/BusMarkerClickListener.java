/*
 * Shows a Baidu map info window when a marker is tapped. A marker found in the shared
 * marker-to-position map gets the bus popup, filled with the driver name and plate; any other
 * marker gets the station popup, showing the marker title. Both popups are inflated once in the
 * constructor and reused on every click. The window is then stored in the activity's infoWindow
 * field and shown.
 */
package com.zalmevik.qdbusoffice.activity;

import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.model.LatLng;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.model.BusPositon;

import java.util.HashMap;

class BusMarkerClickListener implements BaiduMap.OnMarkerClickListener {

	final CurrentMapActivity activity;

	private TextView nameView = null;// 弹出框的名称
	private TextView cardView = null; // 弹出框的车牌
	private LatLng position = null; // 弹出的位置
	private View popupView = null;
	private View stationView = null; // 点击站点弹出的view

	/**
	 * Shared with the caller rather than copied, so markers the caller adds later are found here;
	 * a marker missing from it is handled as a station.
	 */
	private HashMap<Marker, BusPositon> markerPositions;

	public BusMarkerClickListener(CurrentMapActivity activity, HashMap markerPositions) {
		this.activity = activity;
		this.nameView = null;
		this.cardView = null;
		this.position = null;
		this.popupView = null;
		this.stationView = null;
		
		this.markerPositions = markerPositions;

		// 车辆信息弹出框
		this.popupView = LayoutInflater.from(this.activity).inflate(R.layout.popup_layout,
				null);
		this.nameView = (TextView) this.popupView.findViewById(R.id.pupup_text_name);
		this.cardView = (TextView) this.popupView.findViewById(R.id.pupup_text_card);
		
		// 站的弹出框
		this.stationView = LayoutInflater.from(activity).inflate(R.layout.popup_station, null); 
		
	}

	public boolean onMarkerClick(Marker marker) {
		BusPositon positon = this.markerPositions.get(marker);
		// A null lookup means the marker is not a bus, so it falls into the station branch.
		if (positon == null) {
			
			TextView stationName = (TextView) this.stationView.findViewById(R.id.pupup_text_name);
			
			stationName.setText(marker.getTitle());
			// 弹出框位置上移47像素
			this.position = marker.getPosition();
			Projection projection = this.activity.baiduMap.getProjection();
			Point point = projection.toScreenLocation(this.position);
			point.y -= 47;
			// Going through screen pixels makes the upward offset a fixed on-screen distance at
			// the current zoom, whatever the latitude span.
			LatLng afterLatLng = projection.fromScreenLocation(point);
			this.activity.infoWindow = new InfoWindow(this.stationView, afterLatLng,
					null);

		} else {
			this.nameView.setText("司机姓名:" + positon.getDriver());
			this.cardView.setText("车牌:" + positon.getCardID());
			this.position = marker.getPosition();
			Projection projection = this.activity.baiduMap.getProjection();
			Point point = projection.toScreenLocation(this.position);
			point.y -= 47;
			LatLng afterLatLng = projection.fromScreenLocation(point);
			this.activity.infoWindow = new InfoWindow(this.popupView, afterLatLng, null);

		}
		// Both branches have replaced activity.infoWindow by this point, so the window shown
		// always belongs to the marker just clicked.
		this.activity.baiduMap.showInfoWindow(this.activity.infoWindow);
		return true;
	}

}
