/*
 * HTTP callback for CaiLiaoDetailActivity's stock bill rows. A progress dialog shows between start
 * and finish, and failure shows a connection toast. On success the parsed list is copied into
 * detailList behind a new adapter.
 */
package com.zalmevik.qdbusoffice.activity;

import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.zalmevik.qdbusoffice.adapter.BusMaterialDetailAdapter;

import java.util.List;

/**
 * Loads the stock bill rows of CaiLiaoDetailActivity; an empty reply says so and leaves the list
 * empty.
 */
class StockbillListResponseListener extends AbStringHttpResponseListener {
	final CaiLiaoDetailActivity activity;

	StockbillListResponseListener(CaiLiaoDetailActivity detailActivity) {
		activity = detailActivity;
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
		// OuterStockbillInfoListType supplies the generic list type that Gson needs.
		activity.stockbillList = new Gson().fromJson(content, new OuterStockbillInfoListType(this).getType());
		if (activity.stockbillList == null) {
			// A null reply leaves detailList and the adapter as they were.
			return;
		}
		if (activity.stockbillList.size() == 0) {
			// An empty list still goes on to clear the rows below.
			Toast.makeText(activity, "暂无数据!", Toast.LENGTH_SHORT).show();
		}
		activity.detailList.clear();
		activity.detailList.addAll(activity.stockbillList);
		activity.resultList.setAdapter(new BusMaterialDetailAdapter(activity, activity.detailList));
	}
}
