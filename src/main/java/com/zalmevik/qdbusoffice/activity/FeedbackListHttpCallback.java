/*
 * Callback for FeedbackActivity's feedback request. On success it stores the Gson-parsed FeedBInfo
 * list in feedbacks and rebuilds infoContainer with one feedback_item row per entry, showing its
 * content and time. On failure it logs the error and shows a toast.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.model.FeedBInfo;

import java.util.List;

/**
 * The user's feedback list: one row each in the activity's container.
 */
class FeedbackListHttpCallback extends AbStringHttpResponseListener {
	final FeedbackActivity activity;

	FeedbackListHttpCallback(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, String content) {
		activity.feedbacks = new Gson().fromJson(content, new TypeToken<List<FeedBInfo>>() {
		}.getType());
		// Old rows are removed first, so repeated loads replace the list instead of appending to
		// it.
		activity.infoContainer.removeAllViews();
		for (FeedBInfo info : activity.feedbacks) {
			// Inflating with the container as parent but attachToRoot false keeps the row's layout
			// params; addView attaches the row afterwards.
			View row = activity.mInflater.inflate(R.layout.feedback_item, activity.infoContainer, false);
			((TextView) row.findViewById(R.id.feedback_content)).setText(info.getContent());
			((TextView) row.findViewById(R.id.feedback_time)).setText(info.getTime());
			activity.infoContainer.addView(row);
		}
	}

	@Override
	public void onFailure(int statusCode, String content, Throwable error) {
		error.printStackTrace();
		Toast.makeText(activity, "服务端连接异常", Toast.LENGTH_SHORT).show();
	}
}
