/*
 * Opens MonitorItemSelectActivity for a result with region id "1", the app's user id and target
 * type "2". Because the fragment starts it with request code 0, the reply comes back to the
 * fragment's own onActivityResult.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;

class MonitorItemLaunchListener implements View.OnClickListener {
	final OrginCompareFragment fragment;
	
	MonitorItemLaunchListener(OrginCompareFragment compareFragment){
		fragment=compareFragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.activity,
				MonitorItemSelectActivity.class);
		intent.putExtra("regionid", "1");// 固定为1
		intent.putExtra("userid", fragment.app.userId);
		intent.putExtra("targettype", "2");
		fragment.startActivityForResult(intent, 0);
	}

}
