/*
 * Handles the first slot of the manager home menu. The item at index 0 of the fragment's menuItems
 * decides whether SalaryActivity starts or a fragment named by the item's key replaces the main
 * content.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.cyrobex.main.MainActivity;

/**
 * 首页管理层用户菜单选项1监听器(第一栏)
 * 
 */
class ManagerMenuItem0ClickListener implements
		android.view.View.OnClickListener {
	final IndexPageManagerFragment fragment;

	ManagerMenuItem0ClickListener(IndexPageManagerFragment indexpagemanagerfragment) {
		fragment = indexpagemanagerfragment;
	}

	public void onClick(View v) {
		try {
			// The fragment title comes from commonText2; an empty menuItems list or a key that is
			// not a loadable Fragment class ends in the catch, so the click does nothing.
			if (fragment.menuItems.get(0).getIconRes() == 111) {
				Intent intent = new Intent(fragment.getActivity(),
						SalaryActivity.class);
				fragment.startActivity(intent);
			} else {
				Fragment target = (Fragment) Class.forName(
						fragment.menuItems.get(0).getKey()).newInstance();
				((MainActivity) fragment.getActivity()).switchContent(target,
						fragment.commonText2.getText().toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
