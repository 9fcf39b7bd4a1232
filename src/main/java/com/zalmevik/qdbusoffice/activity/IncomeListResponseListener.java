package com.zalmevik.qdbusoffice.activity;

import android.view.View;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.zalmevik.qdbusoffice.adapter.OnedayIncomeAdapter;
import com.zalmevik.qdbusoffice.model.OnedayIncomeInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 当前运营收入请求监听器
 *
 */
class IncomeListResponseListener extends
		AbStringHttpResponseListener {
	final IncomeSituationListActivity activity;

	IncomeListResponseListener(
			IncomeSituationListActivity incomesituationlistactivity) {
		activity = incomesituationlistactivity;
	}

	// 请求失败时
	@Override
	public void onFailure(int statusCode, String content,
			Throwable error) {
		// The dialog is dismissed before anything else, so a failed request never leaves it on
		// screen.
		activity.removeProgressDialog();
		error.printStackTrace();
		activity.showToast("服务器连接异常");
	}

	// 请求结束时
	@Override
	public void onFinish() {
		activity.removeProgressDialog();
	}

	// 开始加载时，显示进度对话框
	@Override
	public void onStart() {
		activity.showProgressDialog();
	}

	// 解析返回的JSON，并使用adapter填充
	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(int statusCode, String content) {
		
		Map dzmap = new HashMap();
		// The dialog is dismissed here and again in onFinish.
		activity.removeProgressDialog();
		System.out.println("成功后接口返回的数据是" + content);
		Gson gson = new Gson();

		try {
			// The body must be a JSON array of objects. Anything else throws, is logged and
			// reported to the user, and the views are left as they were.
			JSONArray array = new JSONArray(content);
			if (array.length() > 0) {
				for (int i = 0; i < array.length(); i++) {
					OnedayIncomeInfo nii = gson.fromJson(((JSONObject) array.get(i))
							.toString(), OnedayIncomeInfo.class);
					// Rows are appended to activity.incomeList, which is not cleared in this
					// method.
					activity.incomeList.add(nii);
				}
				// The empty view is hidden once rows exist.
				if (activity.emptyView.getVisibility() == View.VISIBLE) {
					activity.emptyView.setVisibility(View.INVISIBLE);
				}
				OnedayIncomeAdapter pia = new OnedayIncomeAdapter(
						activity, activity.incomeList);
				activity.listView.setAdapter(pia);
			} else {
				activity.emptyView.setVisibility(View.VISIBLE);
			}

		} catch (Exception e) {
			e.printStackTrace();
			activity.showToast("数据解析异常");
		}
	}
	
}
