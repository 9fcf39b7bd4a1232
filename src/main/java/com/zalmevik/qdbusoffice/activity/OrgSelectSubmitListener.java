/*
 * Returns the chosen organization from OrgSelectActivity. If no pending org id has been set, a
 * toast asks for a selection and the activity stays open. Otherwise the displayed org id and name,
 * the pending org id and the selected org type go back with result code 1002, returnFlag is set to
 * 1 and the activity finishes.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class OrgSelectSubmitListener implements View.OnClickListener {
	final OrgSelectActivity activity;
	
	OrgSelectSubmitListener(OrgSelectActivity selectActivity){
		activity=selectActivity;
	}
	
	@Override
	public void onClick(View v) {
		String businessOrgid = activity.orgIdView.getText().toString();
		String orgname = activity.orgNameView.getText().toString();
		// pendingText is filled by the tree selection listeners, so this check fails until a node
		// matching a TreeBean has been picked.
		if (activity.pendingText == null || activity.pendingText.equals("")) {
			Toast.makeText(activity.getApplicationContext(), "请选择组织！", Toast.LENGTH_SHORT).show();
		} else {
			Intent it = new Intent();
			it.putExtra("orgid", businessOrgid);// erpid
			it.putExtra("orgname", orgname);
			it.putExtra("sborgid", activity.pendingText);
			it.putExtra("orgtype", activity.selectedText);
			activity.setResult(1002, it);
			activity.returnFlag = 1;
			activity.finish();
		}
	}

}
