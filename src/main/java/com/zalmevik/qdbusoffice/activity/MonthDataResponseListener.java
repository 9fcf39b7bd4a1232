/*
 * Handles the reply to the month detail request: the body is logged, unwrapped by
 * EventLogger.parseResponse, parsed into TargetMonthBean items and shown through a
 * MonthTargetAdapter, with a toast for failure or no data.
 */
package com.zalmevik.qdbusoffice.activity;

import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.model.TargetMonthBean;
import com.zalmevik.qdbusoffice.util.EventLogger;

class MonthDataResponseListener extends AbStringHttpResponseListener {
	final TargetMonthDetailActivity activity;
	MonthDataResponseListener(TargetMonthDetailActivity targetmonthdetailactivity) {
		activity = targetmonthdetailactivity;
	}
	/**
	 * A transport failure only shows the error toast; the progress dialog is still closed in
	 * onFinish.
	 */
	public void onFailure(int statusCode, String content, Throwable error) {
		System.out.println("出错了");
		Toast.makeText(activity, "获取异常!", Toast.LENGTH_SHORT).show();
	}
	public void onFinish() {
		activity.progressDialog.dismiss();
	}
	public void onStart() {
		
	}
	public void onSuccess(int statusCode, String content) {
		System.out.println((new StringBuilder()).append("得到的结果是:").append(content)
				.toString());
		try {
			// Parsing errors are caught below, printed and shown as a toast.
			activity.monthBeans = TargetMonthBean
					.analysisJson(EventLogger.parseResponse(content));
			// There are three outcomes: a null list gives the error toast, an empty list gives the
			// no-data toast, and only a non-empty list gets an adapter, so MonthTargetAdapter
			// never receives null from here.
			if (activity.monthBeans != null) {
				if(activity.monthBeans.size() == 0){
					Toast.makeText(activity, "暂无数据!", Toast.LENGTH_SHORT).show();
				}else{
					activity.adapter = new MonthTargetAdapter(activity,
							activity, R.layout.item4, activity.monthBeans);
					activity.listView.setAdapter(activity.adapter);
				}
				
			} else {
				Toast.makeText(activity, "获取异常!", Toast.LENGTH_SHORT)
				.show();
			}
		} catch (Exception exception) {
			exception.printStackTrace();
			Toast.makeText(activity, "获取异常!", Toast.LENGTH_SHORT).show();
		}
	}
}
