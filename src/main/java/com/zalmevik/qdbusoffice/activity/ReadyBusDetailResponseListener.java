/*
 * Parses the server's JSON array of Arrange records for ReadyBusDetailActivity. The records are
 * shown through ArrangeAdapter, or the no-data view appears when the array is empty.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;
import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalmevik.qdbusoffice.adapter.ArrangeAdapter;
import com.zalmevik.qdbusoffice.model.Arrange;

import java.util.List;

/**
 * The arrangements of ReadyBusDetailActivity's day, shown as ReadyBusResponseListener shows tomorrow's.
 */
class ReadyBusDetailResponseListener extends AbStringHttpResponseListener {
	final ReadyBusDetailActivity activity;

	ReadyBusDetailResponseListener(ReadyBusDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, String content) {
		List<Arrange> arranges = new Gson().fromJson(content, new TypeToken<List<Arrange>>() {
		}.getType());
		// An empty array leaves the current adapter in place and only shows the no-data view.
		if (arranges.size() > 0) {
			activity.noDataView.setVisibility(View.GONE);
			// A new adapter is built for each answer and is given the query date.
			activity.listView.setAdapter(new ArrangeAdapter(activity, arranges, activity.queryDate));
		} else {
			activity.noDataView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onFailure(int statusCode, String content, Throwable error) {
		error.printStackTrace();
		Toast.makeText(activity, "服务端连接异常", Toast.LENGTH_SHORT).show();
	}
}
