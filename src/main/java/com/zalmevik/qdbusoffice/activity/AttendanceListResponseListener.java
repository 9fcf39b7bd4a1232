/*
 * Handles the HTTP response for the attendance list of AttendanceDetailActivityAdmin. onStart
 * shows the activity's progress dialog and onFinish removes it. onSuccess parses the body as a
 * JSON array, maps each element to an Attendance with Gson, fills the activity's shared
 * attendanceList and binds it to listView through a new AttendanceAdapter. Failures are only
 * logged, and a JSON parse error also shows a toast.
 */
package com.zalmevik.qdbusoffice.activity;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.zalmevik.qdbusoffice.adapter.AttendanceAdapter;
import com.zalmevik.qdbusoffice.model.Attendance;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AttendanceListResponseListener extends AbStringHttpResponseListener {
	final AttendanceDetailActivityAdmin activity; // parent AttendanceDetailActivityAdmin

	AttendanceListResponseListener(AttendanceDetailActivityAdmin activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int statusCode, String content, Throwable error) {
		error.printStackTrace();
		System.out.println("失败后返回的数据" + content);
	}

	@Override
	public void onFinish() {
		activity.removeProgressDialog();
	}

	@Override
	public void onStart() {
		activity.showProgressDialog();
	}

	@Override
	public void onSuccess(int statusCode, String content) {
		System.out.println("成功后接口返回的数据是" + content);
		// The list is replaced before parsing starts, so a JSONException partway through leaves
		// the activity holding only the items read up to that point.
		activity.attendanceList = new ArrayList<Attendance>();
		Gson gson = new Gson();
		try {
			JSONArray array = new JSONArray(content);
			Attendance attend;
			for (int i = 0; i < array.length(); i++) {
				JSONObject jsonObj = (JSONObject) array.get(i);
				// Each element is turned back into a JSON string with toString so that Gson can
				// map its fields onto Attendance.
				attend = gson.fromJson(jsonObj.toString(),Attendance.class);
				activity.attendanceList.add(attend);
			}
			// An empty array only shows a toast: no adapter is created and listView is not
			// touched.
			if (activity.attendanceList.size() == 0) {
				activity.showToast("暂无数据");
				return;
			} else {
				activity.adapter = new AttendanceAdapter(activity.context,activity.attendanceList);
				activity.listView.setAdapter(activity.adapter);
			}

		} catch (JSONException e1) {
			e1.printStackTrace();
			activity.showToast("数据解析异常");
		}
	}

}
