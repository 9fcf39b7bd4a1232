/*
 * Closes the picture list screen on any click of the view it is attached to.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;

class TestPicCloseListener implements android.view.View.OnClickListener {
	final TestPicActivity activity;
	TestPicCloseListener(TestPicActivity testpicactivity) {
		activity = testpicactivity;
	}
	@Override
	public void onClick(View view) {
		activity.finish();
		
	}

}
