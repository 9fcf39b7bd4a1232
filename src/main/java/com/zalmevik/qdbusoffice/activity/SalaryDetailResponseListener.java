/*
 * Loads salary detail lines. Each JSON array element becomes a SalaryItem appended to
 * activity.salaryItems, and one row per item is added to listLayout. The item whose trimmed name
 * equals "实发金额" also supplies the number shown in rmbText. removeProgressDialog is called on
 * success, on failure and on finish.
 */
package com.zalmevik.qdbusoffice.activity;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.zalmevik.qdbusoffice.model.SalaryItem;

import org.json.JSONArray;
import org.json.JSONObject;

class SalaryDetailResponseListener extends AbStringHttpResponseListener {
	final SalaryDetailActivity activity;

	SalaryDetailResponseListener(SalaryDetailActivity activity) {
		super();
		this.activity = activity;
	}

	public void onFailure(int statusCode, String content, Throwable error) {
		activity.removeProgressDialog();
		error.printStackTrace();
		activity.showToast("服务器连接异常");

	}

	public void onFinish() {
		activity.removeProgressDialog();
	}

	public void onStart() {
		activity.showProgressDialog();
	}

	public void onSuccess(int statusCode, String content) {
		activity.removeProgressDialog();
		System.out.println("成功后接口返回的数据是" + content);
		Gson gson = new Gson();
		try {
			JSONArray array = new JSONArray(content);
			if (array.length() > 0) {
				for (int i = 0; i < array.length(); i++) {
					JSONObject object = (JSONObject) array.get(i);
					String jsonString = object.toString();
					SalaryItem item = gson.fromJson(jsonString,
							SalaryItem.class);
					// Items are appended without clearing first, so any entries already in
					// salaryItems remain.
					activity.salaryItems.add(item);
				}
				// This loop walks the whole list, including any older entries, and passes index j
				// and the list to addItemRow.
				for (int j = 0; j < activity.salaryItems.size(); j++) {
					if (activity.salaryItems.get(j).getItemName().trim()
							.equals("实发金额")) {
						activity.rmbText
								.setText(String.valueOf(activity.salaryItems
										.get(j).getItemNum()));
					}
					activity.addItemRow(activity.listLayout, j,
							activity.salaryItems);
				}
			} else {
				activity.showToast("暂无数据");
			}
		} catch (Exception e) {
			e.printStackTrace();
			// A null item name or a non-object element throws and ends here with a parse-error
			// toast.
			activity.showToast("数据解析异常");
		}
	}
}
