/*
 * Handles the plan-query HTTP request for DisplanDetailListActivity. onStart opens a progress
 * dialog and stores it on the activity, and onFinish dismisses that same dialog, so onStart must
 * run first. On success, the reply is parsed with Gson and bound to the activity's list view
 * through a new adapter. An empty list only shows a toast and leaves the previous adapter in
 * place. Failures print the stack trace and show a connection toast.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.zalmevik.qdbusoffice.adapter.RevenueListAdapter;
import com.zalmevik.qdbusoffice.adapter.ArrangeAdapter;
import com.zalmevik.qdbusoffice.model.Arrange;
import com.zalmevik.qdbusoffice.model.DisplanInfoModel;
import com.zalmevik.qdbusoffice.model.DisplanDetail;

import java.util.List;

/**
 * Shows plan query results. For today the reply is one DisplanInfoModel with totals and a row list.
 * For any other dateType it is a JSON array of Arrange.
 */
class DisplanDetailResponseListener extends AbStringHttpResponseListener {

	final DisplanDetailListActivity activity;

	DisplanDetailResponseListener(DisplanDetailListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int statusCode, String content, Throwable error) {
		error.printStackTrace();
		Toast.makeText(this.activity, "服务端连接异常", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onFinish() {
		this.activity.progressDialog.dismiss();
	}

	@Override
	public void onStart() {
		this.activity.progressDialog = ProgressDialog.show(this.activity, "提示", "查询中,请稍后...");
	}

	@Override
	public void onSuccess(int statusCode, String content) {
		System.out.println("成功后接口返回的数据是" + content);
		Gson gson = new Gson();
		if (this.activity.dateType == "today") {
			DisplanInfoModel arrangeDetail = gson.fromJson(content,
					DisplanInfoModel.class);
			// The four summary lines are set only in this branch; on other dates they keep
			// whatever text they already had.
			this.activity.mileFinishSum.setText("完成里程:" + arrangeDetail.getMileFinishSum());
			this.activity.milePlanSum.setText("计划里程:" + arrangeDetail.getMilePlanSum());
			this.activity.seqFinishSum.setText("完成车次:" + arrangeDetail.getSeqFinishSum());
			this.activity.seqPlanSum.setText("计划车次:" + arrangeDetail.getSeqPlanSum());
			// 今天发车情况列表
			List<DisplanDetail> displanDetailList = arrangeDetail
					.getDisplanDetailList();
			if (displanDetailList.size() > 0) {
				this.activity.todayAdapter = new RevenueListAdapter(this.activity,
						displanDetailList);
				this.activity.listView.setAdapter(this.activity.todayAdapter);
			} else {
				Toast.makeText(this.activity, "暂无数据", Toast.LENGTH_SHORT).show();
			}
		} else {
			// 查询次日发车数据
			List<Arrange> tomorrowArrangeDetails = gson
					.fromJson(
							content,
							new DisplanDetailListTypeToken(
									this).getType());
			// Gson returns null for an empty reply body, so this size check expects a non-empty
			// JSON array.
			if (tomorrowArrangeDetails.size() > 0) {
				this.activity.tomorrowAdapter = new ArrangeAdapter(this.activity,
						tomorrowArrangeDetails, this.activity.tomorrowDate);
				this.activity.listView.setAdapter(this.activity.tomorrowAdapter);
			} else {
				Toast.makeText(this.activity, "暂无数据", Toast.LENGTH_SHORT).show();
			}
		}

	}

}
