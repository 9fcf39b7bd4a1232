/*
 * On click, creates a MyDialogFragment tied to the activity's endTimeText view, keeps it in
 * activity.dialog, and shows it through a new support-library fragment transaction with a fade
 * transition under the tag "df".
 */
package com.zalmevik.qdbusoffice.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.View.OnClickListener;

import com.zalmevik.qdbusoffice.view.MyDialogFragment;

class YYJHSelDetailDateClickListener implements OnClickListener {
	final YYJHSelDetailActivity activity;

	YYJHSelDetailDateClickListener(YYJHSelDetailActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		// 创建时间选择器对话框，传入对应的文本框
		activity.dialog = new MyDialogFragment(activity.endTimeText);
		// 下面是显示对话框的逻辑
		FragmentManager fragmentManager = activity.getSupportFragmentManager();
		FragmentTransaction ft = fragmentManager.beginTransaction();
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		// Every click builds a new dialog and overwrites the reference held in activity.dialog.
		activity.dialog.show(ft, "df");
	}

}
