/*
 * HTTP callback for the stock item list of one material. onStart opens a progress dialog that
 * cannot be cancelled and stores it on the activity, and onFinish dismisses it. onSuccess parses
 * the JSON array into StockItem objects and shows them in the list view through a new
 * StockItemAdapter.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalmevik.qdbusoffice.adapter.StockItemAdapter;
import com.zalmevik.qdbusoffice.model.StockItem;

import java.util.List;

/**
 * Shows the stock items of one material in WZKCDetailActivity, with a progress dialog per request.
 */
class StockItemsResponseListener extends AbStringHttpResponseListener {

	final WZKCDetailActivity activity;

	StockItemsResponseListener(WZKCDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int statusCode, String content, Throwable error) {
		error.printStackTrace();
		Toast.makeText(activity, "查询失败,请稍后重试!", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onFinish() {
		// The null check covers a finish when no dialog has been stored.
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
	}

	@Override
	public void onStart() {
		activity.progressDialog = ProgressDialog.show(activity, "提示", "正在查询...!", false);
	}

	@Override
	public void onSuccess(int statusCode, String content) {
		try {
			activity.stockItems = new Gson().fromJson(content, new TypeToken<List<StockItem>>() {}.getType());
			// A null parse result leaves the list and adapter untouched and shows no message.
			if (activity.stockItems != null) {
				if (activity.stockItems.size() > 0) {
					activity.stockList.clear();
					activity.stockList.addAll(activity.stockItems);
					activity.listView.setAdapter(new StockItemAdapter(activity, activity.stockList));
				} else {
					// An empty array keeps the previous rows on screen and only shows a toast.
					Toast.makeText(activity, "暂无数据!", Toast.LENGTH_SHORT).show();
				}
			}
		} catch (Exception e) {
			// Parse errors are only printed; the user sees no message.
			e.printStackTrace();
		}
	}
}
