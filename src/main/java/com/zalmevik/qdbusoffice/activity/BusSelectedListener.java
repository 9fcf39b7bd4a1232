package com.zalmevik.qdbusoffice.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zalmevik.qdbusoffice.model.BusEx;

class BusSelectedListener implements AdapterView.OnItemSelectedListener{

	final CaiLiaoXiaoHaoFragment fragment;
	
	BusSelectedListener(CaiLiaoXiaoHaoFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		BusEx bus = fragment.buses.get(position);
		// "qbcl" means all buses on the chosen route. Otherwise busId and selectedBusFid
		// hold the bus ID and busselfid for a single-bus query.
		if(bus.getBusselfid().equals("全部车辆")){
			fragment.busFlag = "qbcl";
		}else{
			fragment.busFlag = "";
			fragment.busId = bus.getBusid();
			fragment.selectedBusFid = bus.getBusselfid();
		}
		
		
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}

}
