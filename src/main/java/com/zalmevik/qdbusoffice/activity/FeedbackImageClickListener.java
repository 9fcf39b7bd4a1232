package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

/** A tap on a feedback picture opens 图片预览 with all the pictures of the feedback. */
class FeedbackImageClickListener implements View.OnClickListener {
	final MonitorFeedbackDetailActivity activity;

	FeedbackImageClickListener(MonitorFeedbackDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, SelectImageActivity.class);
		intent.putStringArrayListExtra("path", new ArrayList<String>(activity.imageUrls));
		activity.startActivity(intent);
	}
}
