/*
 * Handles the HTTP response for the vehicle work order list. onStart shows a progress dialog and
 * onFinish removes it, while onSuccess parses the JSON body into BZWorkorderInfo objects and binds
 * them to the activity's list view.
 */
package com.zalmevik.qdbusoffice.activity;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.zalmevik.qdbusoffice.adapter.WorkorderAdapter2;

import java.lang.reflect.Type;

class ShengChanCarDetailHttpListener extends AbStringHttpResponseListener {
	final ShengChanCarDetailActivity activity;

	ShengChanCarDetailHttpListener(final ShengChanCarDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int statusCode, String content, Throwable error) {
		error.printStackTrace();
		// A failure only shows a toast, and the list keeps whatever rows it showed before.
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
			Type type = new ShengChanCarDetailTypeToken(this).getType();
			// The parsed list is kept in workorders, while workorderList is refilled in place
			// because the item click listener reads it by row position.
			activity.workorders = gson.fromJson(content, type);
			// A null result leaves the list and adapter as they were, and an empty one clears the
			// list and binds an adapter with no rows.
			if (activity.workorders != null) {
				if (activity.workorderList.size() > 0) {
					activity.workorderList.clear();
				}
				activity.workorderList.addAll(activity.workorders);
				WorkorderAdapter2 maad = new WorkorderAdapter2(activity,
						activity.workorderList);
				activity.listView.setAdapter(maad);
			}

		} catch (Exception e) {
			// Parse errors are printed only, with no message to the user.
			e.printStackTrace();
		}
	}
}
