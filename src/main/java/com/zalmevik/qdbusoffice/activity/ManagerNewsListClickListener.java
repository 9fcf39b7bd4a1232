/*
 * Switches the main content to a newly created NewsListFragment, titled 公告通知, from the manager
 * home menu.
 */
package com.zalmevik.qdbusoffice.activity;

import android.support.v4.app.Fragment;
import android.view.View;

import com.cyrobex.main.MainActivity;

/**
 * 首页管理层用户主选单监听器(公告消息)
 *
 */
class ManagerNewsListClickListener implements android.view.View.OnClickListener {

	final IndexPageManagerFragment fragment;

	ManagerNewsListClickListener(IndexPageManagerFragment indexpagemanagerfragment) {
		fragment = indexpagemanagerfragment;
	}

	public void onClick(View v) {
		try {
			// Reflective creation needs a public no-argument constructor; any exception, including
			// a host that is not MainActivity, is only logged.
			Fragment target = (Fragment) Class.forName(
					"com.zalmevik.qdbusoffice.activity.NewsListFragment")
					.newInstance();
			((MainActivity) fragment.getActivity()).switchContent(target, "公告通知");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
