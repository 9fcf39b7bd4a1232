/*
 * HTTP callback for a feedback submission. On success it parses the reply into a SiKuanModel,
 * shows its message as a toast and reloads the feedback list. On failure it shows a connection
 * toast.
 */
package com.zalmevik.qdbusoffice.activity;

import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.zalmevik.qdbusoffice.model.SiKuanModel;

/**
 * The answer to a submitted feedback: its message, then the list again.
 */
class SubmitHttpCallback extends AbStringHttpResponseListener {
	final FeedbackActivity activity;

	SubmitHttpCallback(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, String content) {
		SiKuanModel model = new Gson().fromJson(content, SiKuanModel.class);
		Toast.makeText(activity, model.getMsg(), Toast.LENGTH_SHORT).show();
		// Reloaded after every successful reply, whatever the message says.
		activity.loadFeedbacks();
	}

	@Override
	public void onFailure(int statusCode, String content, Throwable error) {
		error.printStackTrace();
		Toast.makeText(activity, "服务端连接异常", Toast.LENGTH_SHORT).show();
	}
}
