/*
 * Handles the fourth manager home menu slot from menuItems index 3. Icon values 111, 222, 333 and
 * 444 start SalaryActivity, SubsidyActivity, RidingRecordListActivity and BusStatusActivity
 * respectively, and any other value loads the item's key as a Fragment class.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.cyrobex.main.MainActivity;

/**
 * 首页管理层用户菜单选项4监听器(第四栏)
 * 
 */
class ManagerMenuItem3ClickListener implements
android.view.View.OnClickListener {
	final IndexPageManagerFragment fragment;

	ManagerMenuItem3ClickListener(IndexPageManagerFragment indexpagemanagerfragment) {
		fragment = indexpagemanagerfragment;
	}

	public void onClick(View v) {
		try {
			if (fragment.menuItems.get(3).getIconRes() == 111) {
				Intent intent = new Intent(fragment.getActivity(),
						SalaryActivity.class);
				fragment.startActivity(intent);
			} else if (fragment.menuItems.get(3).getIconRes() == 222) {
				Intent intent = new Intent(fragment.getActivity(),
						SubsidyActivity.class);
				fragment.startActivity(intent);
			} else if (fragment.menuItems.get(3).getIconRes() == 333) {
				Intent intent = new Intent(fragment.getActivity(),
						RidingRecordListActivity.class);
				fragment.startActivity(intent);
			} else if (fragment.menuItems.get(3).getIconRes() == 444) {
				Intent intent = new Intent(fragment.getActivity(),
						BusStatusActivity.class);
				fragment.startActivity(intent);
			} else {
				// For example, an icon value of 500 falls through to here. The title comes from
				// commonText5, and fewer than four items or a key that cannot be instantiated ends
				// in the catch, where it is only logged.
				Fragment target = (Fragment) Class.forName(
						fragment.menuItems.get(3).getKey()).newInstance();
				((MainActivity) fragment.getActivity()).switchContent(target,
						fragment.commonText5.getText().toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
