/*
 * On click, creates a MyDialogFragment tied to the activity's startTimeView, keeps it in
 * activity.dialog, and shows it through a new support-library fragment transaction with a fade
 * transition under the tag "df".
 */
package com.zalmevik.qdbusoffice.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.View.OnClickListener;

import com.zalmevik.qdbusoffice.view.MyDialogFragment;

class YingShouSelListStartDateListener implements OnClickListener {
	final YingShouSelListActivity activity;

	YingShouSelListStartDateListener(YingShouSelListActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		// 创建时间选择器对话框，传入对应的文本框
		activity.dialog = new MyDialogFragment(activity.startTimeView);
		// 下面是显示对话框的逻辑
		FragmentManager fragmentManager = activity.getSupportFragmentManager();
		FragmentTransaction ft = fragmentManager.beginTransaction();
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		// Shares activity.dialog with the end-date listener, so whichever picker opened last holds
		// the reference.
		activity.dialog.show(ft, "df");
	}

}
