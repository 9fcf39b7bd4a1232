/*
 * Handles the HTTP reply carrying the indicator list for MonitorItemSelectActivity. Success parses
 * the body through EventLogger.parseResponse and MonitorItemBean.analysisJson into itemList. It
 * then rebuilds dataList as id/name maps and binds them to the list view with a SimpleAdapter. A
 * failure is only logged, and onFinish dismisses the activity's progress dialog in both cases.
 */
package com.zalmevik.qdbusoffice.activity;

import android.util.Log;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.model.MonitorItemBean;
import com.zalmevik.qdbusoffice.util.EventLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

// 根据组织选择指标:指标列表请求回调
class MonitorItemResponseListener extends AbStringHttpResponseListener {
	final MonitorItemSelectActivity activity;
	MonitorItemResponseListener(MonitorItemSelectActivity monitoritemselectactivity) {
		activity = monitoritemselectactivity;
	}
	public void onFailure(int statusCode, String content, Throwable error) {
		Log.e("failure", "返回错误");
	}

	public void onFinish() {
		// progressDialog must already be non-null here, since onStart neither creates nor shows
		// it.
		activity.progressDialog.dismiss();
	}

	public void onStart() {
	}

	public void onSuccess(int statusCode, String content) {
		Log.e("success", "返回成功");
		Log.e("success", content);
		System.out.println((new StringBuilder("指标列表")).append(content).toString());
		try {
			// Any error is logged and toasted. itemList may already hold new beans while dataList and
			// the adapter stay as before.
			activity.itemList = MonitorItemBean
					.analysisJson(EventLogger.parseResponse(content));
			// dataList is replaced rather than cleared, so the click listener reads the new list;
			// each map takes id from getRepId and name from getRepName.
			activity.dataList = new ArrayList<Map<String, Object>>();
			Map<String, Object> map = new HashMap<String, Object>();
			for (int j = 0; j < activity.itemList.size(); j++) {
				map = new HashMap<String, Object>();
				map.put("id", activity.itemList
						.get(j).getRepId());
				map.put("name", activity.itemList
						.get(j).getRepName());
				activity.dataList.add(map);
			}
			// The keys id and name map in order onto the two TextViews of target_list_item_layout.
			SimpleAdapter simpleadapter = new SimpleAdapter(activity
					.getApplicationContext(), activity.dataList,
					R.layout.target_list_item_layout, new String[] { "id",
							"name" }, new int[] { R.id.tv_target_id,
							R.id.tv_target_name });
			activity.listView.setAdapter(simpleadapter);
		} catch (Exception e) {
			Log.e("failure", "读取返回的MonitorItemBean数据出错");
			e.printStackTrace();
			Toast.makeText(activity, "读取指标数据出错", Toast.LENGTH_SHORT).show();
		}
	}
}
