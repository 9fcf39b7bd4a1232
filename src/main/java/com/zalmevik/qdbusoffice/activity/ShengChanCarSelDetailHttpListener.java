/*
 * Handles the HTTP response for the work order list on the date-selectable vehicle screen. onStart
 * and onFinish bracket the request with a progress dialog, a failure shows a toast, and onSuccess
 * parses the JSON body into BZWorkorderInfo objects and rebuilds the list view.
 */
package com.zalmevik.qdbusoffice.activity;

import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.zalmevik.qdbusoffice.adapter.WorkorderAdapter2;

import java.lang.reflect.Type;

/**
 * 车辆工单列表请求回调
 */
class ShengChanCarSelDetailHttpListener extends AbStringHttpResponseListener {
	final ShengChanCarSelDetailActivity activity;

	ShengChanCarSelDetailHttpListener(final ShengChanCarSelDetailActivity activity) {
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
	public void onStart() {
		activity.showProgressDialog();
	}

	@Override
	public void onSuccess(int statusCode, String content) {
		try {
			System.out.println("违规返回" + content);
			Gson gson = new Gson();
			Type type = new ShengChanCarSelDetailTypeToken(this).getType();
			activity.workorders = gson.fromJson(content, type);
			// A null parse result skips both branches, so earlier rows stay on screen.
			if (activity.workorders != null) {
				// A non-empty result replaces the rows of workorderList in place, because the item
				// click listener reads that list by position, and binds a fresh adapter.
				if (activity.workorders.size() > 0) {
					if (activity.workorderList.size() > 0) {
						activity.workorderList.clear();
					}
					activity.workorderList.addAll(activity.workorders);
					WorkorderAdapter2 maad = new WorkorderAdapter2(activity,
							activity.workorderList);
					activity.listView.setAdapter(maad);
				} else {
					// An empty result shows a no-data toast and still clears the list and binds an
					// empty adapter, so rows from an earlier date range disappear.
					Toast.makeText(activity, "暂无数据!", Toast.LENGTH_SHORT).show();
					if (activity.workorderList.size() > 0) {
						activity.workorderList.clear();
					}
					WorkorderAdapter2 maad = new WorkorderAdapter2(activity,
							activity.workorderList);
					activity.listView.setAdapter(maad);
				}
			}

		} catch (Exception e) {
			// Parse errors are printed only.
			e.printStackTrace();
		}
	}
}
