/*
 * Handles the reply to DingZhuFragment's confirmation submit. onStart shows a submitting progress
 * dialog on the fragment and onFinish dismisses it. A successful HTTP reply is parsed into
 * SiKuanModel. If isIsSuccess is true, it shows a success toast and opens the fragment's index
 * page; otherwise the server's msg is shown in a long toast. Connection failures print the stack
 * trace and show a toast.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.zalmevik.qdbusoffice.model.SiKuanModel;

class SubmitResponseListener2 extends AbStringHttpResponseListener {

	final DingZhuFragment fragment;

	SubmitResponseListener2(DingZhuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(int statusCode, String content, Throwable error) {
		error.printStackTrace();
		Toast.makeText(this.fragment.getActivity(), "服务端连接异常", Toast.LENGTH_SHORT)
				.show();
	}

	@Override
	public void onFinish() {
		this.fragment.progressDialog.dismiss();
	}

	@Override
	public void onStart() {
		this.fragment.progressDialog = ProgressDialog.show(
				this.fragment.getActivity(), "提示", "提交中,请稍后...");
	}

	@Override
	public void onSuccess(int statusCode, String content) {
		System.out.println("成功后接口返回的数据是" + content);
		// Any exception while parsing or showing the reply, such as null or malformed content, is
		// caught, printed and reported with a toast.
		try {
			Gson gson = new Gson();
			SiKuanModel model = gson.fromJson(content, new SiKuanModelTypeToken(
					this).getType());
			if (model.isIsSuccess()) {
				Toast.makeText(this.fragment.getActivity(), "提交成功!",
						Toast.LENGTH_SHORT).show();
				this.fragment.openIndexPage();
			} else {
				Toast.makeText(this.fragment.getActivity(), model.getMsg(),
						Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			// The fragment may already be detached, in which case getActivity returns null and no
			// toast is shown.
			if (this.fragment.getActivity() != null)
				Toast.makeText(this.fragment.getActivity(), "数据解析异常",
						Toast.LENGTH_SHORT).show();
		}
	}

}
