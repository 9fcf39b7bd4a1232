/*
 * Handles the first page of the rules list. Each element of the JSON array is re-serialised and
 * mapped by Gson to a RegulationsInfo. The batch is turned into map items by fragment.buildItems,
 * and a new RulesListAdapter is bound. The progress dialog is dismissed in onSuccess and onFailure
 * rather than in onFinish.
 */
package com.zalmevik.qdbusoffice.activity;

import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.zalmevik.qdbusoffice.adapter.RulesListAdapter;
import com.zalmevik.qdbusoffice.model.RegulationsInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class RulesFirstLoadResponseListener extends AbStringHttpResponseListener {
	final RulesListFragment fragment;

	RulesFirstLoadResponseListener(RulesListFragment fragment) {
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
	}

	public void onStart() {
	}

	public void onSuccess(int statusCode, String content) {
		fragment.progressDialog.dismiss();
		List<RegulationsInfo> regulationsInfos = new ArrayList<RegulationsInfo>();
		System.out.println("成功后接口返回的数据是" + content);
		Gson gson = new Gson();
		try {
			// org.json splits the array and Gson maps each object. A non-object element fails the
			// JSONObject cast and goes to the catch.
			JSONArray array = new JSONArray(content);
			if (array.length() > 0) {
				for (int i = 0; i < array.length(); i++) {
					JSONObject object = (JSONObject) array.get(i);
					String jsonString = object.toString();
					RegulationsInfo regulationsInfo = gson.fromJson(jsonString,
							RegulationsInfo.class);
					regulationsInfos.add(regulationsInfo);
				}
				// Replaces fragment.items with a new list. The load-more and refresh listeners
				// later append to that list or clear it.
				fragment.items = fragment
						.buildItems(regulationsInfos);
				fragment.adapter = new RulesListAdapter(
						fragment.activity, fragment.items);
				fragment.listView.setAdapter(fragment.adapter);
			} else {
				// An empty array only shows a no-data toast, so items and adapter stay as they
				// were.
				Toast.makeText(fragment.getActivity(), "暂无数据",
						Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			// The toast is skipped when the fragment is no longer attached to an activity.
			if (fragment.getActivity() != null)
				Toast.makeText(fragment.getActivity(), "数据解析异常",
						Toast.LENGTH_SHORT).show();
		}
	}
}
