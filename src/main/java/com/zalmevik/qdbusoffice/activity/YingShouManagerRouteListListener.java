/*
 * Handles a route-list request for the fragment. onStart shows a progress dialog the user can't
 * cancel, and onFinish dismisses it. onSuccess rebuilds fragment.routes as a "全部线路" entry followed
 * by the parsed RouteInfoManager list, then sets a new RouteSpinnerAdapter on the route spinner.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.ProgressDialog;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zalmevik.qdbusoffice.adapter.RouteSpinnerAdapter;
import com.zalmevik.qdbusoffice.model.RouteInfoManager;

// 获取线路列表后更新线路下拉框
class YingShouManagerRouteListListener extends AbStringHttpResponseListener
{
	final YingShouManagerFragment fragment;

	YingShouManagerRouteListListener(YingShouManagerFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onStart()
	{
		fragment.progressDialog = ProgressDialog.show(fragment.getActivity(),
				"提示", "正在获取线路信息!", false);
	}

	@Override
	public void onSuccess(int statusCode, String content)
	{
		System.out.println("获得领导端的线路信息:::::::::::" + content);
		// routes must already be non-null, since add below is called without a check.
		if (fragment.routes != null && fragment.routes.size() > 0)
		{
			fragment.routes.clear();
		}
		// The sentinel always comes first, so position 0 of the route spinner is the "all routes"
		// choice.
		RouteInfoManager oinfo1 = new RouteInfoManager();
		oinfo1.setOrgid("");
		oinfo1.setRouteId("");
		oinfo1.setRouteName("全部线路");
		fragment.routes.add(oinfo1);
		Gson gson = new Gson();
		try
		{
			// Only JsonParseException and its subclasses are caught; on such an error the list
			// holds just the sentinel.
			fragment.routeList = gson.fromJson(content,
					new RouteInfoListTypeToken2(this).getType());
		}
		catch (JsonParseException e)
		{
			e.printStackTrace();
			// Resetting to null keeps an earlier response's routeList from being appended again.
			fragment.routeList = null;
		}
		if (fragment.routeList != null)
		{
			fragment.routes.addAll(fragment.routeList);
		}
		fragment.routeAdapter = new RouteSpinnerAdapter(fragment.getActivity(),
				fragment.routes);
		fragment.roadSpinner.setAdapter(fragment.routeAdapter);
	}

	@Override
	public void onFailure(int statusCode, String content, Throwable error)
	{
		// A failed request leaves the spinner with its previous adapter and routes.
		error.printStackTrace();
	}

	@Override
	public void onFinish()
	{
		if (fragment.progressDialog != null)
		{
			fragment.progressDialog.dismiss();
		}
	}
}
