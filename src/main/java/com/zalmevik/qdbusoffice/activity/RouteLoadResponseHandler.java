/*
 * Handles the HTTP response that lists a team's routes and fills the fragment's roadSpinner.
 * onStart shows a progress dialog and onFinish dismisses it. onSuccess rebuilds fragment.routes as
 * an all-routes entry followed by the parsed routeList, then installs a new RouteSpinnerAdapter
 * over it.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.ProgressDialog;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zalmevik.qdbusoffice.adapter.RouteSpinnerAdapter;
import com.zalmevik.qdbusoffice.model.RouteInfoManager;

import java.util.List;

class RouteLoadResponseHandler extends
		AbStringHttpResponseListener {
	final ShengChanBZFragment fragment;

	RouteLoadResponseHandler(ShengChanBZFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(int statusCode, String content) {
		System.out.println("获得领导端的线路信息:::::::::::" + content);
		if (fragment.routes != null && fragment.routes.size() > 0) {
			fragment.routes.clear();
		}

		// This entry is always first; RouteSelectListener recognises it by its name and treats it
		// as "no single route".
		RouteInfoManager route1 = new RouteInfoManager();
		route1.setOrgid("");
		route1.setRouteId("");
		route1.setRouteName("全部线路");
		fragment.routes.add(route1);

		Gson gson = new Gson();
		try {
			fragment.routeList = (List) gson.fromJson(content,
					new RouteListTypeToken(this).getType());
		} catch (JsonParseException e) {
			e.printStackTrace();
			// On malformed JSON, routeList becomes null and the spinner lists only the all-routes
			// entry.
			fragment.routeList = null;
		}

		if (fragment.routeList != null) {
			fragment.routes.addAll(fragment.routeList);
		}

		fragment.routeAdapter = new RouteSpinnerAdapter(
				fragment.getActivity(), fragment.routes);
		fragment.roadSpinner.setAdapter(fragment.routeAdapter);
	}

	@Override
	public void onStart() {
		fragment.progressDialog = ProgressDialog.show(fragment.getActivity(),
				"提示", "正在获取线路信息!", false);
	}

	@Override
	public void onFinish() {
		if (fragment.progressDialog != null) {
			fragment.progressDialog.dismiss();
		}

	}

	@Override
	public void onFailure(int statusCode, String content,
			Throwable error) {
		// Failure only logs, so routes and the spinner keep their previous contents.
		error.printStackTrace();
	}
}
