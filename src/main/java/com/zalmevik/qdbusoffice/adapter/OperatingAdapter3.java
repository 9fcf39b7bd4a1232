/*
 * Reuses OperatingAdapter2's row binding and only adds a click handler on the row's ll_item view.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zalmevik.hdbusoffice.R;

import java.util.List;
import java.util.Map;

/**
 * 出勤明细的适配器: the rows of OperatingAdapter2; a row opens the attendance of its id.
 */
public class OperatingAdapter3 extends OperatingAdapter2 {
	public OperatingAdapter3(Context context, List<? extends Map<String, ?>> items, String searchKeyWord) {
		super(context, items, searchKeyWord);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = super.getView(position, convertView, parent);
		// Set on every bind because a recycled row would otherwise keep the listener, and so the
		// position, of the row it last showed.
		row.findViewById(R.id.ll_item).setOnClickListener(new AttendanceItemClickListener(this, position));
		return row;
	}
}
