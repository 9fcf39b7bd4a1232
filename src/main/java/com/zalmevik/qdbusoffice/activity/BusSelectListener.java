package com.zalmevik.qdbusoffice.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zalmevik.qdbusoffice.model.BusEx;

class BusSelectListener implements AdapterView.OnItemSelectedListener {
	final ShengChanBZFragment fragment;

	BusSelectListener(ShengChanBZFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		BusEx bus = fragment.buses.get(position);
		// The all-buses entry is matched by its self-ID text. "qbcl" in busFlag makes the query
		// cover the whole route.
		if (bus.getBusselfid().equals("全部车辆")) {
			fragment.busFlag = "qbcl";
		} else {
			fragment.busFlag = "";
			fragment.busId = bus.getBusid();
			fragment.busSelfId = bus.getBusselfid();
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
}
