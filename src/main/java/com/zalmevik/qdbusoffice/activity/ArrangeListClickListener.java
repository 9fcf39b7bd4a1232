/*
 * Replaces the main content with a newly built ArrangeListActivity fragment, titled 运营情况, when the
 * driver home menu entry is clicked.
 */
package com.zalmevik.qdbusoffice.activity;

import android.support.v4.app.Fragment;
import android.view.View;

import com.cyrobex.main.MainActivity;

/**
 * 首页司机端主选单监听器(运营情况)
 *
 */
class ArrangeListClickListener implements android.view.View.OnClickListener {
	final IndexDriverPageFragment fragment;

	ArrangeListClickListener(IndexDriverPageFragment indexdriverpagefragment) {
		fragment = indexdriverpagefragment;
	}

	public void onClick(View v) {
		try {
			// The class is loaded by name and built with its no-argument constructor; any failure,
			// including a host activity that is not MainActivity, is only logged.
			Fragment target = (Fragment) Class.forName(
					"com.zalmevik.qdbusoffice.activity.ArrangeListActivity")
					.newInstance();
			((MainActivity) fragment.getActivity()).switchContent(target, "运营情况");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
