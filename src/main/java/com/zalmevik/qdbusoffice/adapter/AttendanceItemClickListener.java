/*
 * Starts AttendanceDetailActivityAdmin from the adapter's context and passes the row's id value as
 * a string extra named id.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.content.Intent;
import android.view.View;

import com.zalmevik.qdbusoffice.activity.AttendanceDetailActivityAdmin;

/**
 * Opens the attendance of the clicked row's id.
 */
class AttendanceItemClickListener implements View.OnClickListener {
	final OperatingAdapter3 adapter;
	/**
	 * Fixed when the listener is made, so it stays tied to the row the view showed at that bind.
	 */
	final int position;

	AttendanceItemClickListener(OperatingAdapter3 adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, AttendanceDetailActivityAdmin.class);
		intent.putExtra("id", adapter.items.get(position).get("id").toString());
		adapter.context.startActivity(intent);
	}
}
