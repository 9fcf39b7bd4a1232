/*
 * Handles the answer to a request for a further page of NewsListFragment. A JSON array of
 * BusCompInfo is parsed, turned into row maps by buildNewsMaps and appended to newsList. onFinish
 * ends the footer's loading state whatever the outcome.
 */
package com.zalmevik.qdbusoffice.activity;

import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalmevik.qdbusoffice.model.BusCompInfo;

import java.util.List;

/** The next page of announcements is appended; an empty page ends loading more. */
class NextPageCallback extends AbStringHttpResponseListener {
	final NewsListFragment fragment;

	NextPageCallback(NewsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(int statusCode, String content, Throwable error) {
		error.printStackTrace();
		Toast.makeText(fragment.getActivity(), "服务器连接异常", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onFinish() {
		// Checked for null before the footer's loading state is ended.
		if (fragment.refreshView != null) {
			fragment.refreshView.onFooterLoadFinish();
		}
	}

	@Override
	public void onSuccess(int statusCode, String content) {
		try {
			List<BusCompInfo> infos = new Gson().fromJson(content,
					new TypeToken<List<BusCompInfo>>() {}.getType());
			// A null or empty array is taken as the end of the list.
			if (infos != null && infos.size() > 0) {
				fragment.newsList.addAll(fragment.buildNewsMaps(infos));
				fragment.adapter.notifyDataSetChanged();
			} else {
				// Turns off loading more, so no further page is asked for.
				fragment.refreshView.setLoadMoreEnable(false);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// A parse failure shows a toast only while the fragment is still attached to an
			// activity.
			if (fragment.getActivity() != null)
				Toast.makeText(fragment.getActivity(), "数据解析异常", Toast.LENGTH_SHORT).show();
		}
	}
}
