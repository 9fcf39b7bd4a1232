/*
 * Returns the chosen indicator's id and name from the text fields as targetid and targetname, then
 * closes the activity. If no id has been chosen, it only shows a toast.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

// 根据组织选择指标:点击提交按钮
class MonitorItemSubmitListener implements android.view.View.OnClickListener {
	final MonitorItemSelectActivity activity;
	MonitorItemSubmitListener(MonitorItemSelectActivity itemSelectActivity) {
		activity = itemSelectActivity;
	}
	public void onClick(View v) {
		String targetId = activity.orgIdText.getText().toString();
		String targetName = activity.orgNameText.getText().toString();
		if (targetId.equals("")) {
			Toast.makeText(activity.getApplicationContext(), "请选择指标！",
					Toast.LENGTH_SHORT).show();
		} else {
			Intent intent = new Intent();
			intent.putExtra("targetid", targetId);
			intent.putExtra("targetname", targetName);
			// targetType 1 gives result code 2 and targetType 2 gives 1001; any other value sets
			// no result before finish.
			if (activity.targetType.equals("1"))
				activity.setResult(2, intent);
			if (activity.targetType.equals("2"))
				activity.setResult(1001, intent);
			activity.finish();
		}
	}
}
