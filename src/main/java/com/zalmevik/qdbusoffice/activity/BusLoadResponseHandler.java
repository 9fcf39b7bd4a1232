/*
 * Handles the HTTP response that lists the buses of a route and fills the bus spinner of the
 * shared ShengChanBZFragment. onStart shows a progress dialog and onFinish dismisses it. onSuccess
 * rebuilds fragment.buses as an all-buses entry followed by the parsed busList, then installs a
 * new BusAdapter. The list, the parsed list, the adapter and the dialog are all fields of that
 * fragment.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.ProgressDialog;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zalmevik.qdbusoffice.adapter.BusAdapter;
import com.zalmevik.qdbusoffice.model.BusEx;

import java.util.List;

class BusLoadResponseHandler extends AbStringHttpResponseListener {
	final ShengChanBZFragment fragment;

	BusLoadResponseHandler(ShengChanBZFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(int statusCode, String content) {
		System.out.println("获得领导端的车辆信息:::::::::::" + content);
		// Clearing first keeps a repeated load from stacking the old buses under the new
		// placeholder.
		if (fragment.buses != null && fragment.buses.size() > 0) {
			fragment.buses.clear();
		}
		// The placeholder goes in at index 0 so the spinner's first row is the all-buses choice,
		// which BusSelectListener recognises by its self-ID text.
		BusEx bus = new BusEx();
		bus.setBusid("");
		bus.setBusselfid("全部车辆");
		bus.setCardid("");
		bus.setProductid("");
		bus.setRouteid("");
		fragment.buses.add(0, bus);

		Gson gson = new Gson();
		try {
			fragment.busList = (List) gson.fromJson(content,
					new BusListTypeToken(this).getType());
		} catch (JsonParseException e) {
			e.printStackTrace();
			// A malformed body leaves busList null, so the spinner then lists only the
			// placeholder.
			fragment.busList = null;
		}

		if (fragment.busList != null) {
			fragment.buses.addAll(fragment.busList);
		}

		fragment.busAdapter = new BusAdapter(fragment.getActivity(),
				fragment.buses);
		fragment.busIdSpinner.setAdapter(fragment.busAdapter);
	}

	@Override
	public void onStart() {
		fragment.progressDialog = ProgressDialog.show(fragment.getActivity(),
				"提示", "正在获取车辆信息!", false);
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
		error.printStackTrace();
	}
}
