/*
 * Response listener for the first announcement page. On success, it parses a BusCompInfo list with
 * Gson and turns it through buildNewsMaps into the fragment's newsList, then sets a new adapter on
 * it. On failure or an empty answer, it shows a toast.
 */
package com.zalmevik.qdbusoffice.activity;

import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalmevik.qdbusoffice.adapter.NewsListAdapter;
import com.zalmevik.qdbusoffice.model.BusCompInfo;

import java.util.List;

/**
 * First page of announcements: a new list and a new adapter, which the refresh and next-page
 * callbacks later change.
 */
class InitialLoadCallback extends AbStringHttpResponseListener {
	final NewsListFragment fragment;

	InitialLoadCallback(NewsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(int statusCode, String content, Throwable error) {
		error.printStackTrace();
		fragment.progressDialog.dismiss();
		Toast.makeText(fragment.getActivity(), "服务器连接异常", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(int statusCode, String content) {
		// The dialog is dismissed before parsing, so a parse error cannot leave it open.
		fragment.progressDialog.dismiss();
		try {
			List<BusCompInfo> infos = new Gson().fromJson(content,
					new TypeToken<List<BusCompInfo>>() {}.getType());
			// A null or empty list leaves the earlier list and adapter in place.
			if (infos != null && infos.size() > 0) {
				fragment.newsList = fragment.buildNewsMaps(infos);
				fragment.adapter = new NewsListAdapter(fragment.activity, fragment.newsList);
				fragment.listView.setAdapter(fragment.adapter);
			} else {
				Toast.makeText(fragment.getActivity(), "暂无数据", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (fragment.getActivity() != null)
				Toast.makeText(fragment.getActivity(), "数据解析异常", Toast.LENGTH_SHORT).show();
		}
	}
}
