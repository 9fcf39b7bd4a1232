/*
 * Callback for BusStatusActivity's request. It opens a progress dialog, stored on the activity,
 * when the request starts and dismisses it at finish, and it toasts on failure. On success it
 * parses the reply with Gson into StatusNews records for a BusStatusAdapter.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalmevik.qdbusoffice.adapter.BusStatusAdapter;
import com.zalmevik.qdbusoffice.model.StatusNews;

import java.util.List;

class BusStatusResponseListener extends AbStringHttpResponseListener {
	final BusStatusActivity activity;

	BusStatusResponseListener(BusStatusActivity activity) {
		this.activity = activity;
	}

	public void onStart() {
		activity.progressDialog = ProgressDialog.show(activity, "提示", "查询中,请稍后...");
	}

	public void onFinish() {
		activity.progressDialog.dismiss();
	}

	public void onFailure(int arg0, String arg1, Throwable arg2) {
		Toast.makeText(activity, "服务端连接异常", Toast.LENGTH_SHORT).show();
	}

	public void onSuccess(int statusCode, String content) {
		// The anonymous TypeToken subclass keeps List<StatusNews> visible to Gson at runtime.
		List<StatusNews> records = new Gson().fromJson(content, new TypeToken<List<StatusNews>>() {
		}.getType());
		// A null parse result, such as from an empty body, and an empty array both end in the 暂无数据
		// toast.
		if (records != null && records.size() > 0)
			activity.statusList.setAdapter(new BusStatusAdapter(activity, records));
		else
			Toast.makeText(activity, "暂无数据", Toast.LENGTH_SHORT).show();
	}
}
