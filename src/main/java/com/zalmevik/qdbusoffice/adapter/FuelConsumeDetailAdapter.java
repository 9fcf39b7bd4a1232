/*
 * Lists FuelConsumeInfo records in fuelconsume_detail_item rows, one per record. It looks up the
 * four TextViews by id on each bind and reuses recycled rows.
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
 * 加油消费详细: one row per fuel record (fuel, kind, amount, time).
 */
public class FuelConsumeDetailAdapter extends BaseAdapter {
	private List<FuelConsumeInfo> items;
	private LayoutInflater inflater;

	public FuelConsumeDetailAdapter(Context context, List<FuelConsumeInfo> items) {
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	public int getCount() {
		// A null list counts as zero rows, so a list set before any data arrives shows nothing and
		// no row is bound.
		return items == null ? 0 : items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Only a missing row is inflated, without a parent; recycled rows keep their views and
			// just get new texts.
			convertView = inflater.inflate(R.layout.fuelconsume_detail_item, null);
		}
		FuelConsumeInfo info = items.get(position);
		((TextView) convertView.findViewById(R.id.fuel_fuelname)).setText(info.getFuelname());
		((TextView) convertView.findViewById(R.id.fuel_fueltype)).setText(info.getFueltype());
		((TextView) convertView.findViewById(R.id.fuel_fuelnum)).setText(info.getFuelnum());
		((TextView) convertView.findViewById(R.id.fuel_runningdate)).setText(info.getRunningdate());
		return convertView;
	}
}
