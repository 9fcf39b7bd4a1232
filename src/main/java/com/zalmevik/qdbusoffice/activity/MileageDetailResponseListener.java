/*
 * Response listener for the mileage detail request. It shows the activity's progress dialog on
 * start and parses the answer into MileageSituationYueInfo days. The days are installed with a new
 * month adapter, and onFinish removes the dialog.
 */
package com.zalmevik.qdbusoffice.activity;

import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalmevik.qdbusoffice.adapter.MileageSituationMonthAdapter;
import com.zalmevik.qdbusoffice.model.MileageSituationYueInfo;

import java.util.List;

/**
 * Fills the mileage detail with the days of the answer.
 */
class MileageDetailResponseListener extends AbStringHttpResponseListener {
	final MileageSituationDetailActivity activity;

	MileageDetailResponseListener(MileageSituationDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.showProgressDialog();
	}

	@Override
	public void onSuccess(int statusCode, String content) {
		List<MileageSituationYueInfo> days = new Gson().fromJson(content,
				new TypeToken<List<MileageSituationYueInfo>>() {
				}.getType());
		// A null or empty answer shows a toast and leaves the list as it was.
		if (days == null || days.size() == 0) {
			activity.showToast("暂无数据");
			return;
		}
		// Days are appended to dayList without clearing it, so rows already there stay.
		activity.dayList.addAll(days);
		activity.dayAdapter = new MileageSituationMonthAdapter(activity, activity.dayList);
		activity.listView.setAdapter(activity.dayAdapter);
	}

	@Override
	public void onFailure(int statusCode, String content, Throwable error) {
		Toast.makeText(activity, "与服务器连接异常!", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onFinish() {
		activity.removeProgressDialog();
	}
}
