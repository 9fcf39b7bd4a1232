/*
 * Copies the feedback box's text into the activity's content field, then asks the activity to
 * submit the feedback.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;

/**
 * 提交 of FeedbackActivity: sends the typed text.
 */
class SearchClickListener implements View.OnClickListener {
	final FeedbackActivity activity;

	SearchClickListener(FeedbackActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// Order matters: content is refreshed from the box before submitFeedback runs.
		activity.content = activity.contentEdit.getText().toString();
		activity.submitFeedback();
	}
}
