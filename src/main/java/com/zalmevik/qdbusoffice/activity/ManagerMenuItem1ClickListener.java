/*
 * Handles the second manager home menu slot from menuItems index 1. An icon value of 111 starts
 * SalaryActivity and 222 starts SubsidyActivity; any other value loads the item's key as a
 * Fragment class name and switches to it.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.cyrobex.main.MainActivity;

/**
 * 首页管理层用户菜单选项2监听器(第二栏)
 * 
 */
class ManagerMenuItem1ClickListener implements
		android.view.View.OnClickListener {
	final IndexPageManagerFragment fragment;

	ManagerMenuItem1ClickListener(IndexPageManagerFragment indexpagemanagerfragment) {
		fragment = indexpagemanagerfragment;
	}

	public void onClick(View v) {

		try {
			if (fragment.menuItems.get(1).getIconRes() == 111) {
				Intent intent = new Intent(fragment.getActivity(),
						SalaryActivity.class);
				fragment.startActivity(intent);
			} else if (fragment.menuItems.get(1).getIconRes() == 222) {
				Intent intent = new Intent(fragment.getActivity(),
						SubsidyActivity.class);
				fragment.startActivity(intent);
			} else {
				// The title is read from commonText3; a list with fewer than two items, or a key
				// that cannot be instantiated as a Fragment, ends in the catch and the click has
				// no effect.
				Fragment target = (Fragment) Class.forName(
						fragment.menuItems.get(1).getKey()).newInstance();
				((MainActivity) fragment.getActivity()).switchContent(target,
						fragment.commonText3.getText().toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
