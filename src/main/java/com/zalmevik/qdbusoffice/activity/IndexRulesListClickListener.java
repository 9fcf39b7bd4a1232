/*
 * Switches the main content to a newly created RulesListFragment, titled 规章制度, from the general
 * user home menu.
 */
package com.zalmevik.qdbusoffice.activity;

import android.support.v4.app.Fragment;
import android.view.View;

import com.cyrobex.main.MainActivity;

/**
 * 首页普通用户主选单监听器(规章制度)
 *
 */
class IndexRulesListClickListener implements android.view.View.OnClickListener {
	final IndexPageFragment fragment;

	IndexRulesListClickListener(IndexPageFragment indexpagefragment) {
		fragment = indexpagefragment;
	}

	public void onClick(View v) {
		try {
			// Reflective creation needs a public no-argument constructor; any exception, including
			// a host that is not MainActivity, is only logged.
			Fragment target = (Fragment) Class.forName(
					"com.zalmevik.qdbusoffice.activity.RulesListFragment")
					.newInstance();
			((MainActivity) fragment.getActivity()).switchContent(target, "规章制度");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
