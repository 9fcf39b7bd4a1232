/*
 * Switches the main content to a newly created ReadyBusFragment, titled 配车排班, from the driver home
 * menu.
 */
package com.zalmevik.qdbusoffice.activity;

import android.support.v4.app.Fragment;
import android.view.View;

import com.cyrobex.main.MainActivity;

/**
 * 首页司机端主选单监听器(配车排班)
 *
 */
class ReadyBusClickListener implements android.view.View.OnClickListener {
	final IndexDriverPageFragment fragment;

	ReadyBusClickListener(IndexDriverPageFragment indexdriverpagefragment) {
		fragment = indexdriverpagefragment;
	}

	public void onClick(View v) {
		try {
			// Reflective creation needs a public no-argument constructor; any exception, including
			// a host that is not MainActivity, is only logged.
			Fragment target = (Fragment) Class.forName(
					"com.zalmevik.qdbusoffice.activity.ReadyBusFragment")
					.newInstance();
			((MainActivity) fragment.getActivity()).switchContent(target, "配车排班");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
