/*
 * Switches the main content to a newly created NewsListFragment, titled 公告通知, from the driver home
 * menu.
 */
package com.zalmevik.qdbusoffice.activity;

import android.support.v4.app.Fragment;
import android.view.View;

import com.cyrobex.main.MainActivity;

/**
 * 首页司机端主选单监听器(公告通知)
 *
 */
class NewsListClickListener implements android.view.View.OnClickListener {
	final IndexDriverPageFragment fragment;

	NewsListClickListener(IndexDriverPageFragment indexdriverpagefragment) {
		fragment = indexdriverpagefragment;
	}

	public void onClick(View v) {
		try {
			// Reflective creation needs a public no-argument constructor; any exception, including
			// a host that is not MainActivity, is only logged.
			Fragment target = (Fragment) Class.forName(
					"com.zalmevik.qdbusoffice.activity.NewsListFragment")
					.newInstance();
			((MainActivity) fragment.getActivity())
					.switchContent(target, "公告通知");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
