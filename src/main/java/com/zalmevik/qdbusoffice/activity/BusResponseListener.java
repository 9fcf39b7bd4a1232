/*
 * Handles the HTTP reply that lists the buses on a route for the fragment's bus spinner. onStart
 * stores a progress dialog on the fragment and onFinish dismisses it. onFailure only prints the
 * stack trace. onSuccess rebuilds fragment.buses as a "全部车辆" entry followed by the parsed BusEx
 * items, then binds a new BusAdapter to busIdSpinner.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.ProgressDialog;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zalmevik.qdbusoffice.adapter.BusAdapter;
import com.zalmevik.qdbusoffice.model.BusEx;

class BusResponseListener extends AbStringHttpResponseListener {

	final CaiLiaoXiaoHaoFragment fragment;
	
	BusResponseListener(CaiLiaoXiaoHaoFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onFailure(int statusCode, String content, Throwable error) {
		error.printStackTrace();
	}

	@Override
	public void onFinish() {
		if (fragment.progressDialog != null) {
			fragment.progressDialog.dismiss();
		}
	}

	@Override
	public void onStart() {
		fragment.progressDialog = ProgressDialog.show(fragment.getActivity(),
				"提示", "正在获取车辆信息!", false);
	}

	@Override
	public void onSuccess(int statusCode, String content) {
		System.out.println("获得领导端的车辆信息:::::::::::"+content);
		if(fragment.buses!=null && fragment.buses.size()>0){
			fragment.buses.clear();
		}
		BusEx bus = new BusEx();
		bus.setBusid("");
		bus.setBusselfid("全部车辆");
		bus.setCardid("");
		bus.setProductid("");
		bus.setRouteid("");
		// The placeholder sits at position 0, and BusSelectedListener matches its busselfid text
		// to set busFlag "qbcl".
		fragment.buses.add(0,bus);
		Gson gson = new Gson();
		try {
			fragment.busInfos = gson.fromJson(content, new BusListTypeToken(this).getType());
		} catch (JsonParseException e) {
			e.printStackTrace();
			// When the JSON cannot be parsed, busInfos stays null and the spinner shows only the
			// "全部车辆" entry.
			fragment.busInfos = null;
		}
		if (fragment.busInfos != null) {
			fragment.buses.addAll(fragment.busInfos);
		}
		
		fragment.busAdapter = new BusAdapter(fragment.getActivity(), fragment.buses);
		fragment.busIdSpinner.setAdapter(fragment.busAdapter);
	}
	
}
