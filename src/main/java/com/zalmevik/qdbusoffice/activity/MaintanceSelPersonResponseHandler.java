/*
 * Response listener for the work-order request. Gson parses the answer into WorkorderInfo rows,
 * which replace activity.items and back a new WorkorderAdapter. Failures print and toast, and
 * onFinish removes the progress dialog.
 */
package com.zalmevik.qdbusoffice.activity;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalmevik.qdbusoffice.adapter.WorkorderAdapter;
import com.zalmevik.qdbusoffice.model.WorkorderInfo;

import java.util.List;

/**
 * 车辆工单: the server's list into items and a new WorkorderAdapter on the list.
 */
class MaintanceSelPersonResponseHandler extends AbStringHttpResponseListener {
	final MaintanceSelPersonActivity activity;

	MaintanceSelPersonResponseHandler(MaintanceSelPersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int statusCode, String content, Throwable error) {
		error.printStackTrace();
		activity.showToast("服务器连接异常");
	}

	@Override
	public void onFinish() {
		activity.removeProgressDialog();
	}

	@Override
	public void onSuccess(int statusCode, String content) {
		try {
			List<WorkorderInfo> list = new Gson().fromJson(content,
					new TypeToken<List<WorkorderInfo>>() {}.getType());
			// A null parse keeps the earlier rows; a parse error is only printed.
			if (list != null) {
				// Cleared and refilled in place, so the list object the activity holds stays the
				// one the adapter shows.
				activity.items.clear();
				activity.items.addAll(list);
				activity.personAdapter = new WorkorderAdapter(activity, activity.items);
				activity.personListView.setAdapter(activity.personAdapter);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
