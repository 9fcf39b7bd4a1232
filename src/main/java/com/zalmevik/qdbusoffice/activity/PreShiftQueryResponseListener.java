/*
 * Loads the pre-shift reminder items for DingZhuFragment. onStart shows the fragment's progress
 * dialog and onFinish dismisses it. On success, every double quote is stripped from the reply and
 * each item is added as a check row to the fragment's container. A null, empty or single-quote
 * reply shows a no-data toast instead, and failures print the stack trace and toast.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;

class PreShiftQueryResponseListener extends AbStringHttpResponseListener {

	final DingZhuFragment fragment;

	PreShiftQueryResponseListener(DingZhuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(int statusCode, String content, Throwable error) {
		error.printStackTrace();
		Toast.makeText(this.fragment.getActivity(), "服务端连接异常",
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onFinish() {
		this.fragment.progressDialog.dismiss();
	}

	@Override
	public void onStart() {
		this.fragment.progressDialog = ProgressDialog.show(
				this.fragment.getActivity(), "提示", "查询中,请稍后...");
	}

	@Override
	public void onSuccess(int statusCode, String content) {
		System.out.println("成功后接口返回的数据是" + content);
		// Only a lone quote is rejected here. A reply of two quotes passes, is stripped to empty,
		// and adds one empty row.
		if (content != null && !content.equals("") && !content.equals("\"")) {
			// 处理JSON字符串两边多出的"
			if (content.contains("\"")) {
				content = content.replaceAll("\"", "");
			}
			String strs[];
			// Content with "|" is split into rows; a single item with no separator adds
			// one row. For example "a|b" adds row 0 "a" and row 1 "b".
			if (content.contains("|")) {
				strs = content.split("\\|");
				for (int i = 0; i < strs.length; i++) {
					// 逐条添加叮嘱项
					this.fragment.addCheckRow(this.fragment.container, i, strs[i]);
				}
			} else {
				this.fragment.addCheckRow(this.fragment.container, 0, content);
			}
		} else {
			Toast.makeText(this.fragment.getActivity(), "暂无班前叮嘱信息!",
					Toast.LENGTH_SHORT).show();
		}

	}

}
