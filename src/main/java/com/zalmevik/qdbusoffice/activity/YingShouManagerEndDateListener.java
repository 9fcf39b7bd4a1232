/*
 * On click, creates a MyDialogFragment tied to the fragment's endTimeView, keeps it in
 * fragment.dialog, and shows it in a new transaction from getFragmentManager with a fade
 * transition under the tag "df".
 */
package com.zalmevik.qdbusoffice.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.View.OnClickListener;

import com.zalmevik.qdbusoffice.view.MyDialogFragment;

// 结束时间
class YingShouManagerEndDateListener implements OnClickListener
{
	final YingShouManagerFragment fragment;

	YingShouManagerEndDateListener(YingShouManagerFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		// 创建时间选择器对话框，传入对应的文本框
		fragment.dialog = new MyDialogFragment(fragment.endTimeView);
		// 下面是显示对话框的逻辑
		FragmentManager fragmentManager = fragment.getFragmentManager();
		FragmentTransaction ft = fragmentManager.beginTransaction();
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		// Every click builds a new dialog and overwrites the stored reference.
		fragment.dialog.show(ft, "df");
	}
}
