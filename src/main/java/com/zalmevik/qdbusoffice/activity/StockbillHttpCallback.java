/*
 * HTTP callback for the cost lines of one work order, using the activity's own progress dialog and
 * toast helpers. The dialog shows on start and is removed on finish. A successful reply is parsed
 * into StockbillInfo rows behind a new BusMaterialAdapter.
 */
package com.zalmevik.qdbusoffice.activity;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalmevik.qdbusoffice.adapter.BusMaterialAdapter;
import com.zalmevik.qdbusoffice.model.StockbillInfo;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Callback for the cost lines of one work order: refills stockbillList and sets a new adapter.
 */
class StockbillHttpCallback extends AbStringHttpResponseListener {
	final FeiYongDetailActivity activity;

	StockbillHttpCallback(FeiYongDetailActivity activity) {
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
			Gson gson = new Gson();
			Type type = new TypeToken<List<StockbillInfo>>() {}.getType();
			activity.stockbills = gson.fromJson(content, type);
			// An empty array still clears the list, leaving an empty adapter; only null skips the
			// update.
			if (activity.stockbills != null) {
				activity.stockbillList.clear();
				activity.stockbillList.addAll(activity.stockbills);
				activity.listView.setAdapter(new BusMaterialAdapter(activity,
						activity.stockbillList));
			}
		} catch (Exception e) {
			// Malformed JSON lands here and shows a parse error toast instead of the list.
			e.printStackTrace();
			activity.showToast("数据解析异常");
		}
	}
}
