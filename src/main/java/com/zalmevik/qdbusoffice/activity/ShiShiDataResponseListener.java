/*
 * Handles the reply to the live detail request: the body is logged, unwrapped by
 * EventLogger.parseResponse and parsed into TargetDayBean items. For a non-empty result it builds
 * one header column per organization and then shows the rows through a ShiShiDayAdapter. Failures
 * and empty results end in a toast, and the progress dialog is closed in onFinish.
 */
package com.zalmevik.qdbusoffice.activity;

import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.model.TargetDayBean;
import com.zalmevik.qdbusoffice.model.TargetDayItemBean;
import com.zalmevik.qdbusoffice.util.EventLogger;

import java.util.List;

class ShiShiDataResponseListener extends AbStringHttpResponseListener {

	final TargetShiShiDetailActivity activity;
	ShiShiDataResponseListener(TargetShiShiDetailActivity targetshishidetailactivity) {
		activity = targetshishidetailactivity;
	}
	@Override
	public void onFailure(int statusCode, String content, Throwable error) {
		System.out.println("出错了");
		Toast.makeText(activity, "获取异常!", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onFinish() {
		activity.progressDialog.dismiss();
	}

	@Override
	public void onStart() {
		
	}

	@Override
	public void onSuccess(int statusCode, String content) {
		System.out.println((new StringBuilder()).append("得到的结果是:").append(content)
				.toString());
		try {
			activity.dayBeans = TargetDayBean
					.analysisJson(EventLogger.parseResponse(content));
			// Null means parsing produced nothing usable and gives the error toast; an empty list
			// gives the no-data toast instead and leaves the list without an adapter.
			if (activity.dayBeans != null) {
				if(activity.dayBeans.size() == 0){
					Toast.makeText(activity, "暂无数据!", Toast.LENGTH_SHORT).show();
				}else{
					TargetDayBean targetDayBean = activity.dayBeans.get(0);
					// Only the first item's org list builds the columns. If that list is null, the
					// exception is caught, a message is shown and no adapter is set.
					List<TargetDayItemBean> orgBeans = targetDayBean.getOrgdata();
					// addOrgView is called once per organization, with index o and the whole list,
					// before the adapter exists, so the header columns are in place when the rows
					// bind.
					for (int o = 0; o < orgBeans.size(); o++) {
						activity.addOrgView(activity.orgLayout, o, orgBeans);
					}
					activity.adapter = new ShiShiDayAdapter(activity,
							activity, R.layout.item2, activity.dayBeans);
					activity.dayList.setAdapter(activity.adapter);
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
