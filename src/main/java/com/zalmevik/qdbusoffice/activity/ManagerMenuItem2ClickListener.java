/*
 * Handles the third manager home menu slot from menuItems index 2. Icon value 111 starts
 * SalaryActivity, 222 starts SubsidyActivity and 333 starts RidingRecordListActivity; any other
 * value loads the item's key as a Fragment class name and switches to it.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.cyrobex.main.MainActivity;

/**
 * 首页管理层用户菜单选项3监听器(第三栏)
 * 
 */
class ManagerMenuItem2ClickListener implements
		android.view.View.OnClickListener {
	final IndexPageManagerFragment fragment;

	ManagerMenuItem2ClickListener(IndexPageManagerFragment indexpagemanagerfragment) {
		fragment = indexpagemanagerfragment;
	}

	public void onClick(View v) {
		try {
			if (fragment.menuItems.get(2).getIconRes() == 111) {
				Intent intent = new Intent(fragment.getActivity(),
						SalaryActivity.class);
				fragment.startActivity(intent);
			} else if (fragment.menuItems.get(2).getIconRes() == 222) {
				Intent intent = new Intent(fragment.getActivity(),
						SubsidyActivity.class);
				fragment.startActivity(intent);
			}else if (fragment.menuItems.get(2).getIconRes() == 333) {
				Intent intent = new Intent(fragment.getActivity(),
						RidingRecordListActivity.class);
				fragment.startActivity(intent);
			} else {
				// The title is read from commonText4; a list with fewer than three items, or a key
				// that cannot be instantiated as a Fragment, ends in the catch and the click has
				// no effect.
				Fragment target = (Fragment) Class.forName(
						fragment.menuItems.get(2).getKey()).newInstance();
				((MainActivity) fragment.getActivity()).switchContent(target,
						fragment.commonText4.getText().toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
