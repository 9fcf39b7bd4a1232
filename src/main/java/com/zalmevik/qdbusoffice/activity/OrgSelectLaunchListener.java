/*
 * Starts OrgSelectActivity from the compare fragment with "orgtype2" set to "normal". Because the
 * fragment starts it with request code 0, the chosen organization comes back to the fragment's
 * onActivityResult.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;

class OrgSelectLaunchListener implements View.OnClickListener {
	final OrginCompareFragment fragment;
	
	OrgSelectLaunchListener(OrginCompareFragment compareFragment){
		fragment=compareFragment;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.activity, OrgSelectActivity.class);
		intent.putExtra("orgtype2", "normal");
		fragment.startActivityForResult(intent, 0);

	}

}
