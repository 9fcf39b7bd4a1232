/*
 * Fills fuelconsume_item rows from FuelConsumeInfo records. Unlike the holder-based adapters, it
 * looks up all four TextViews on every bind. The flag is fixed at construction and applies to
 * every row.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.model.FuelConsumeInfo;

import java.util.List;

/**
 * 加油消费列表: bus, route, day and the day's fuel; with flag the row marks that it opens its detail.
 */
public class FuelConsumeAdapter extends BaseAdapter {
	private List<FuelConsumeInfo> items;
	private LayoutInflater inflater;
	private boolean flag;

	public FuelConsumeAdapter(Context context, List<FuelConsumeInfo> items, boolean flag) {
		this.items = items;
		this.flag = flag;
		inflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is; only its texts are overwritten below.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.fuelconsume_item, null);
		}
		FuelConsumeInfo info = items.get(position);
		((TextView) convertView.findViewById(R.id.fuel_busname)).setText(info.getBusname());
		((TextView) convertView.findViewById(R.id.fuel_routename)).setText(info.getRoutename());
		((TextView) convertView.findViewById(R.id.fuel_runningdate)).setText(info.getRunningdate());
		((TextView) convertView.findViewById(R.id.fuel_fuelnum)).setText(info.getFuelnum() + (flag ? " >" : ""));
		return convertView;
	}
}
