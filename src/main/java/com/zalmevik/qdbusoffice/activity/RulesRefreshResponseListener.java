/*
 * Handles a pull-down refresh of the rules list. The response replaces the contents of
 * fragment.items in place, load-more is enabled or disabled based on the new item count, and the
 * adapter is notified. onFinish always ends the header's refresh state.
 */
package com.zalmevik.qdbusoffice.activity;

import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.zalmevik.qdbusoffice.model.RegulationsInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class RulesRefreshResponseListener extends AbStringHttpResponseListener {
	final RulesListFragment fragment;

	RulesRefreshResponseListener(RulesListFragment fragment) {
		super();
		this.fragment = fragment;
	}

	public void onFailure(int statusCode, String content, Throwable error) {
		error.printStackTrace();
		Toast.makeText(fragment.getActivity(), "服务器连接异常", Toast.LENGTH_SHORT)
				.show();

	}

	public void onFinish() {
		if (fragment.pullToRefreshView != null) {
			fragment.pullToRefreshView.onHeaderRefreshFinish();
		}
	}

	public void onStart() {
	}

	public void onSuccess(int statusCode, String content) {
		List<RegulationsInfo> regulationsInfos = new ArrayList<RegulationsInfo>();
		System.out.println("成功后接口返回的数据是" + content);
		Gson gson = new Gson();
		try {
			JSONArray array = new JSONArray(content);
			if (array.length() > 0) {
				for (int i = 0; i < array.length(); i++) {
					JSONObject object = (JSONObject) array.get(i);
					String jsonString = object.toString();
					RegulationsInfo regulationsInfo = gson.fromJson(jsonString,
							RegulationsInfo.class);
					regulationsInfos.add(regulationsInfo);
				}
				// Clearing and refilling keeps the list instance the adapter holds, so no new
				// adapter has to be created.
				fragment.items.clear(); // 先清空原有数据
				fragment.items.addAll(fragment
						.buildItems(regulationsInfos));
				// Fewer than 8 items disables loading more. For example, 5 items turn the footer
				// off, while 8 or more turn it back on.
				if (fragment.items.size() < 8) {
					fragment.pullToRefreshView.setLoadMoreEnable(false);
				} else {
					fragment.pullToRefreshView.setLoadMoreEnable(true);
				}
				fragment.adapter.notifyDataSetChanged();
			} else {
				// An empty array leaves the previously shown items untouched.
				Toast.makeText(fragment.getActivity(), "暂无数据",
						Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			// Parse errors are only printed here; unlike the other rules listeners, this one shows
			// no toast.
			e.printStackTrace();
		}
	}
}
