/*
 * Handles a next-page request for the rules list. Parsed RegulationsInfo objects are built into
 * map items, appended to the existing fragment.items, and the current adapter is notified. An
 * empty page turns off further load-more.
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

class RulesLoadMoreResponseListener extends AbStringHttpResponseListener {
	final RulesListFragment fragment;

	RulesLoadMoreResponseListener(RulesListFragment fragment) {
		super();
		this.fragment = fragment;
	}

	public void onFailure(int statusCode, String content, Throwable error) {
		error.printStackTrace();
		fragment.progressDialog.dismiss();
		Toast.makeText(fragment.getActivity(), "服务器连接异常", Toast.LENGTH_SHORT)
				.show();
	}

	public void onFinish() {
		if (fragment.pullToRefreshView != null) {
			// onFinish runs after both success and failure, so the footer's loading state always
			// ends.
			fragment.pullToRefreshView.onFooterLoadFinish();
		}
	}

	public void onStart() {
	}

	public void onSuccess(int statusCode, String content) {
		fragment.progressDialog.dismiss();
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
				// Appending to the list instance the adapter already holds is what lets
				// notifyDataSetChanged show the new rows. This requires the first load to have
				// created the adapter.
				fragment.items.addAll(fragment.buildItems(regulationsInfos));
				fragment.adapter.notifyDataSetChanged();
			} else {
				// Zero elements is treated as the end of the data. For example, after a page
				// returns [], the footer stops offering more.
				fragment.pullToRefreshView.setLoadMoreEnable(false);
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (fragment.getActivity() != null)
				Toast.makeText(fragment.getActivity(), "数据解析异常", Toast.LENGTH_SHORT)
						.show();
		}
	}
}
