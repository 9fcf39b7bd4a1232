/*
 * Handles the riding-record query. onStart creates the progress dialog stored on the activity and
 * onFinish dismisses it, so onStart must run first. onSuccess parses the JSON array into
 * RidingRecord objects and binds a new RidingRecordAdapter, or shows a toast for empty or unusable
 * data.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zalmevik.qdbusoffice.adapter.RidingRecordAdapter;
import com.zalmevik.qdbusoffice.model.RidingRecord;

import java.util.List;

class RidingRecordResponseListener extends AbStringHttpResponseListener {
	final RidingRecordListActivity activity;

	RidingRecordResponseListener(RidingRecordListActivity activity) {
		super();
		this.activity = activity;
	}

	public void onFailure(int statusCode, String content, Throwable error) {
		error.printStackTrace();
		// Failures show a toast after the stack trace is printed. The dialog is dismissed in
		// onFinish.
		Toast.makeText(activity, "服务端连接异常", Toast.LENGTH_SHORT).show();
	}

	public void onFinish() {
		activity.progressDialog.dismiss();
	}

	public void onStart() {
		activity.progressDialog = ProgressDialog.show(activity, "提示", "查询中,请稍后...");
	}

	public void onSuccess(int statusCode, String content) {
		System.out.println("成功后接口返回的数据是" + content);
		Gson gson = new Gson();
		List<RidingRecord> records;
		try {
			// A JsonParseException is turned into null. It then takes the same path as a body Gson
			// maps to null, ending in the server-data-error toast.
			records = (List<RidingRecord>) gson.fromJson(
					content, new RidingRecordListToken(this).getType());
		} catch (JsonParseException e) {
			records = null;
		}
		if (records != null) {
			if (records.size() > 0) {
				activity.adapter = new RidingRecordAdapter(activity, records);
				activity.recordList.setAdapter(activity.adapter);
			} else {
				// A valid but empty array shows a no-records toast and leaves the current adapter
				// in place.
				Toast.makeText(activity, "暂无乘车记录", Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(activity, "服务器返回数据异常", Toast.LENGTH_SHORT).show();
		}
	}
}
