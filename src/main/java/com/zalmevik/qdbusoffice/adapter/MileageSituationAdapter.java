/*
 * Binds MileageSituationInfo records to busmaterial_list_item rows. A MileageSituationViewHolder
 * is built and tagged only for a freshly inflated view, and recycled views reuse it. Each bind
 * writes a 1-based index, the driver name into the busName view, the run date and a mileage figure
 * with its unit label.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.model.MileageSituationInfo;

import java.util.List;

/**
 * 里程情况的适配器
 */
public class MileageSituationAdapter extends BaseAdapter {
	Context context = null;
	private List<MileageSituationInfo> items;
	private LayoutInflater inflater;

	public MileageSituationAdapter(Context context, List<MileageSituationInfo> items) {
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
		MileageSituationViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.busmaterial_list_item, null);
			holder = new MileageSituationViewHolder();
			try {
				holder.number = (TextView) convertView.findViewById(R.id.tv_number);
				holder.busName = (TextView) convertView.findViewById(R.id.busName);
				holder.billDate = (TextView) convertView.findViewById(R.id.Billdate);
				holder.totalSum = (TextView) convertView.findViewById(R.id.Totalsum);
			} catch (Exception e) {
			}
			convertView.setTag(holder);
		} else {
			holder = (MileageSituationViewHolder) convertView.getTag();
		}
		// position is 0-based, so the first row shows 1.
		holder.number.setText(String.valueOf(position + 1));
		// String.valueOf turns a null driver name into the text "null" instead of throwing.
		holder.busName.setText(new StringBuilder(String.valueOf(items.get(position).getDrivername())).toString());
		holder.billDate.setText(new StringBuilder(String.valueOf(items.get(position).getRundate())).toString());
		// Concatenation puts the unit label before the value, so a mileage of 12.5 shows as
		// 里程(公里):12.5.
		holder.totalSum.setText("里程(公里):" + items.get(position).getMilenum());
		return convertView;
	}

}
