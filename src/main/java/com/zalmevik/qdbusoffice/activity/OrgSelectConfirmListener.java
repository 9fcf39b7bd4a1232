/*
 * Closes OrgSelectActivity with its static resultCode and an empty intent, setting returnFlag to 1
 * before finish so the flag is already set as the activity closes.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;

class OrgSelectConfirmListener implements View.OnClickListener {
	final OrgSelectActivity activity;
	
	OrgSelectConfirmListener(OrgSelectActivity orgActivity){
		activity=orgActivity;
	}

	@Override
	public void onClick(View v) {
		Intent it = new Intent();
		activity.setResult(OrgSelectActivity.resultCode, it);
		activity.returnFlag = 1;
		activity.finish();
	}

}
