/*
 * Handles one HTTP request for the alert summary. A progress dialog is shown in onStart and
 * removed in onFinish. onSuccess parses the JSON into an AlertReturnInfo, copies its per-item and
 * per-type lists onto the activity, then fills the list view and adds one type row per summary
 * type. An empty item list shows the no-data view instead.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.zalmevik.qdbusoffice.adapter.AlertSumAdapter;
import com.zalmevik.qdbusoffice.model.AlertReturnInfo;
import com.zalmevik.qdbusoffice.model.AlertTypeSumInfo;

class RevenueDailyListResponseListener extends AbStringHttpResponseListener {
	final RevenueDailyListActivity activity;

	RevenueDailyListResponseListener(RevenueDailyListActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * On failure it prints the stack trace and shows a connection-timeout toast. The dialog itself
	 * is removed by onFinish.
	 */
	public void onFailure(int arg0, String arg1, Throwable e) {
		e.printStackTrace();
		activity.showToast("连接超时");
	}

	public void onFinish() {
		activity.removeProgressDialog();
	}

	public void onStart() {
		activity.showProgressDialog();
	}

	public void onSuccess(int statusCode, String content) {
		try {
			System.out.println("违规返回" + content);
			Gson gson = new Gson();
			activity.returnInfo = (AlertReturnInfo) gson.fromJson(content,
					new AlertReturnInfoToken(this).getType());
			if (activity.returnInfo != null) {
				// Each list is replaced only when it is non-empty, so an empty response keeps
				// whatever alertSums and typeSums an earlier request left. A null list throws here
				// and ends in the parse-failure toast.
				if (activity.returnInfo.getAlertInfoSUMList().size() > 0) {
					activity.alertSums = activity.returnInfo
							.getAlertInfoSUMList();
				}
				if (activity.returnInfo.getAlertTypeSumInfoList().size() > 0) {
					activity.typeSums = activity.returnInfo
							.getAlertTypeSumInfoList();
				}
			}
			if (activity.alertSums != null) {
				if (activity.alertSums.size() > 0) {
					// Hides the no-data view in case an earlier empty result had shown it.
					if (activity.noDataView.getVisibility() == View.VISIBLE) {
						activity.noDataView.setVisibility(View.INVISIBLE);
					}
					activity.adapter = new AlertSumAdapter(activity,
							activity.alertSums);
					activity.listView.setAdapter(activity.adapter);
					if (activity.typeSums != null) {
						if (activity.typeSums.size() > 0) {
							// Each type summary is passed to addTypeRow together with its index i,
							// starting at 0.
							for (int i = 0; i < activity.typeSums.size(); i++) {
								AlertTypeSumInfo alertTypeSumInfo = activity.typeSums
										.get(i);
								activity.addTypeRow(alertTypeSumInfo, i);
							}

						}
					}
				} else if (activity.alertSums.size() == 0) {
					activity.noDataView.setVisibility(View.VISIBLE);
				}
			}
		} catch (Exception e) {
			// Any exception from parsing or from updating the views ends here with a
			// data-parse-failure toast.
			e.printStackTrace();
			activity.showToast("数据解析失败");
		}
	}
}
