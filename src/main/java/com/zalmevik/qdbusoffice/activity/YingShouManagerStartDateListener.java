/*
 * On click, creates a MyDialogFragment tied to the fragment's startTimeView, keeps it in
 * fragment.dialog, and shows it in a new transaction from getFragmentManager with a fade
 * transition under the tag "df".
 */
package com.zalmevik.qdbusoffice.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.View.OnClickListener;

import com.zalmevik.qdbusoffice.view.MyDialogFragment;

// 起始时间
class YingShouManagerStartDateListener implements OnClickListener
{
	final YingShouManagerFragment fragment;

	YingShouManagerStartDateListener(YingShouManagerFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		// 创建时间选择器对话框，传入对应的文本框
		fragment.dialog = new MyDialogFragment(
				fragment.startTimeView);
		// 下面是显示对话框的逻辑
		FragmentManager fragmentManager = fragment.getFragmentManager();
		FragmentTransaction ft = fragmentManager
				.beginTransaction();
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		// Shares fragment.dialog with the end-date listener, so whichever picker opened last holds
		// the reference.
		fragment.dialog.show(ft, "df");
	}
}
