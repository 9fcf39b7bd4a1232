/*
 * Closes the live detail screen on any click of the view it is attached to, and does nothing else.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;

class ShiShiDetailCloseListener implements android.view.View.OnClickListener {
	final TargetShiShiDetailActivity activity;
	ShiShiDetailCloseListener(TargetShiShiDetailActivity targetshishidetailactivity) {
		activity = targetshishidetailactivity;
	}
	@Override
	public void onClick(View view) {
		activity.finish();
		
	}

}
