/*
 * Response listener for the maintenance plan request. Gson parses the answer into TembusdefassInfo
 * rows, which replace activity.items and back a new adapter. Failures print and toast, and
 * onFinish removes the progress dialog.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;
import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalmevik.qdbusoffice.adapter.MaintenancePlanAdapter;
import com.zalmevik.qdbusoffice.model.TembusdefassInfo;

import java.util.List;

/**
 * 保养计划: the server's list into items and a new MaintenancePlanAdapter on the list.
 */
class MaintancePlanResponseHandler extends AbStringHttpResponseListener {
	final MaintancePlanDetailActivity activity;

	MaintancePlanResponseHandler(MaintancePlanDetailActivity activity) {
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
			List<TembusdefassInfo> list = new Gson().fromJson(content,
					new TypeToken<List<TembusdefassInfo>>() {}.getType());
			if (list != null) {
				// items is cleared and refilled in place because the item-click listener reads
				// rows from it by position.
				activity.items.clear();
				activity.items.addAll(list);
				activity.detailAdapter = new MaintenancePlanAdapter(activity, activity.items);
				activity.baoyangListView.setAdapter(activity.detailAdapter);
				// The empty text shows only for an empty list; a null parse leaves items and the
				// view unchanged.
				activity.emptyText.setVisibility(activity.items.isEmpty() ? View.VISIBLE : View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
