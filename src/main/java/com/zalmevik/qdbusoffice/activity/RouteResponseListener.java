/*
 * Handles the HTTP reply that lists the routes for the chosen team. onStart puts up a progress
 * dialog stored on the fragment, and onFinish dismisses it. onSuccess rebuilds fragment.routes as
 * a "全部线路" entry followed by the parsed RouteInfoManager items, then binds a new
 * RouteSpinnerAdapter to roadSpinner. onFailure only prints the stack trace.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.ProgressDialog;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zalmevik.qdbusoffice.adapter.RouteSpinnerAdapter;
import com.zalmevik.qdbusoffice.model.RouteInfoManager;

class RouteResponseListener extends AbStringHttpResponseListener {

	final CaiLiaoXiaoHaoFragment fragment;
	
	RouteResponseListener(CaiLiaoXiaoHaoFragment fragment) {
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
				"提示", "正在获取线路信息!", false);
	}

	@Override
	public void onSuccess(int statusCode, String content) {
		System.out.println("获得领导端的线路信息:::::::::::"+content);
		if(fragment.routes!=null && fragment.routes.size()>0){
			fragment.routes.clear();
		}
		RouteInfoManager routeInfo = new RouteInfoManager();
		routeInfo.setOrgid("");
		routeInfo.setRouteId("");
		routeInfo.setRouteName("全部线路");
		// The "全部线路" entry takes position 0, and RouteSelectedListener matches that name to set
		// routeFlag "qbxl".
		fragment.routes.add(routeInfo);
		Gson gson = new Gson();
		try {
			fragment.routeInfos = gson.fromJson(content, new RouteListTypeToken(this).getType());
		} catch (JsonParseException e) {
			e.printStackTrace();
			// With malformed JSON, the spinner shows only the placeholder route.
			fragment.routeInfos = null;
		}
		if (fragment.routeInfos != null) {
			fragment.routes.addAll(fragment.routeInfos);
		}
		fragment.busRouteAdapter = new RouteSpinnerAdapter(fragment.getActivity(), fragment.routes);
		fragment.roadSpinner.setAdapter(fragment.busRouteAdapter);
	}
	
}
