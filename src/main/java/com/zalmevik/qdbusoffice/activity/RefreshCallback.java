/*
 * Handles a reload of NewsListFragment's first page. Parsed BusCompInfo items replace newsList
 * through buildNewsMaps, and onFinish ends the header refresh whatever the result.
 */
package com.zalmevik.qdbusoffice.activity;

import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalmevik.qdbusoffice.model.BusCompInfo;

import java.util.List;

/**
 * Page 1 again: replaces the rows only when the answer has some, and allows loading more when
 * the page is full.
 */
class RefreshCallback extends AbStringHttpResponseListener {
	final NewsListFragment fragment;

	RefreshCallback(NewsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(int statusCode, String content, Throwable error) {
		error.printStackTrace();
		Toast.makeText(fragment.getActivity(), "服务器连接异常", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onFinish() {
		if (fragment.refreshView != null) {
			fragment.refreshView.onHeaderRefreshFinish();
		}
	}

	@Override
	public void onSuccess(int statusCode, String content) {
		try {
			List<BusCompInfo> infos = new Gson().fromJson(content,
					new TypeToken<List<BusCompInfo>>() {}.getType());
			// A null or empty answer keeps the rows already shown and only shows a toast.
			if (infos != null && infos.size() > 0) {
				fragment.newsList.clear();
				fragment.newsList.addAll(fragment.buildNewsMaps(infos));
				// Eight rows count as a full page. For example, 8 rows allow loading more, and 5
				// do not.
				fragment.refreshView.setLoadMoreEnable(fragment.newsList.size() >= 8);
				fragment.adapter.notifyDataSetChanged();
			} else {
				Toast.makeText(fragment.getActivity(), "暂无数据", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			// A parse error is only printed; no toast is shown.
			e.printStackTrace();
		}
	}
}
