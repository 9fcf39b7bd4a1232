package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;

import com.zalmevik.qdbusoffice.service.OperatingRowsLoader;

import java.util.ArrayList;

/**
 * 查询: asks for the operating rows of the form's day, company, 路队 and line and lists them in
 * AttendanceActivity.
 */
class AttendanceQueryClickListener implements View.OnClickListener {
	final AttendanceFragment fragment;

	AttendanceQueryClickListener(AttendanceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		String company = fragment.companySpinner.getSelectedItem().toString();
		Intent intent = new Intent(fragment.context, AttendanceActivity.class);
		intent.putExtra("gs", company);
		fragment.rows = new ArrayList<String[]>();
		OperatingRowsLoader.loadSum(fragment.context, fragment.selectedDate.getText().toString().trim(), company,
				fragment.routeSpinner.getSelectedItem().toString(), fragment.lineSpinner.getSelectedItem().toString(),
				"", fragment.rows, intent);
	}
}
