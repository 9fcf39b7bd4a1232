/*
 * Binds MileageSituationYueInfo monthly records to mileagesituationdetail_item rows. A
 * MileageSituationMonthViewHolder is created and stored as the tag only for newly inflated views;
 * recycled views get it back from the tag. Each bind fills the driver name, the route id, the
 * non-operating mileage, the run date and the mileage.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.model.MileageSituationYueInfo;

import java.util.List;

/**
 * 月度里程情况的适配器
 */
public class MileageSituationMonthAdapter extends BaseAdapter {
	Context context = null;
	private List<MileageSituationYueInfo> items;
	private LayoutInflater inflater;

	public MileageSituationMonthAdapter(Context context, List<MileageSituationYueInfo> items) {
		this.items = items;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// All rows share id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MileageSituationMonthViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.mileagesituationdetail_item, null);
			holder = new MileageSituationMonthViewHolder();
			try {
				holder.busName = (TextView) convertView.findViewById(R.id.busName);
				holder.memos = (TextView) convertView.findViewById(R.id.Memos);
				holder.runDate = (TextView) convertView.findViewById(R.id.Rundate);
				holder.mileage = (TextView) convertView.findViewById(R.id.Milenum);
				holder.unRunMileage = (TextView) convertView.findViewById(R.id.feiyingyun);
			} catch (Exception e) {
			}
			convertView.setTag(holder);
		} else {
			holder = (MileageSituationMonthViewHolder) convertView.getTag();
		}
		holder.busName.setText(items.get(position).getDrivername().toString());
		// The route id is written into the view held as memos.
		holder.memos.setText(new StringBuilder(String.valueOf(items.get(position).getRouteid())).toString());
		holder.unRunMileage.setText(new StringBuilder(String.valueOf(items.get(position).getUnRunMilenum())).toString());
		// A null run date, the literal text "null" or an empty string all clear the date view.
		// Because this branch runs on every bind, a recycled row never keeps the previous row's
		// date.
		if (items.get(position).getRundate() == null || items.get(position).getRundate().equals("null") || "".equals(items.get(position).getRundate())) {
			holder.runDate.setText("");
		} else {
			holder.runDate.setText(items.get(position).getRundate().toString());
		}
		holder.mileage.setText(new StringBuilder(String.valueOf(items.get(position).getMilenum())).toString());
		return convertView;
	}

}
