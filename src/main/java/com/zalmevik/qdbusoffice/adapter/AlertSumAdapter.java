/*
 * Binds a list of AlertSum records to alertinfo_list_item rows. getView inflates a row only when
 * no recycled view is passed in, stores the looked-up views in an AlertSumViewHolder set as the
 * row's tag, and reads that holder back from the tag when a row is reused. Each bind then writes a
 * 1-based row number, the bus name, the alert type followed by its count, and the run date.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.model.AlertSum;

import java.util.List;

/**
 * 预警信息的适配器
 */
public class AlertSumAdapter extends BaseAdapter {
	Context context = null;
	private List<AlertSum> items;
	private LayoutInflater inflater;

	/**
	 * The list is stored as the same reference the caller passed, and getCount and getView read it
	 * on every call.
	 */
	public AlertSumAdapter(Context context, List<AlertSum> items) {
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
		// Every row reports the same id, 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AlertSumViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.alertinfo_list_item, null);
			holder = new AlertSumViewHolder();
			try {
				holder.number = (TextView) convertView.findViewById(R.id.tv_number);
				holder.routeName = (TextView) convertView.findViewById(R.id.tv_routeName);
				holder.alertType = (TextView) convertView.findViewById(R.id.tv_alertType);
				holder.billDate = (TextView) convertView.findViewById(R.id.Billdate);
				holder.indicator = (ImageView) convertView.findViewById(R.id.iv_indicator);

			} catch (Exception e) {
			}
			convertView.setTag(holder);
		} else {
			holder = (AlertSumViewHolder) convertView.getTag();
		}
		// position is 0-based, so the first row shows 1.
		holder.number.setText(String.valueOf(position + 1));
		holder.routeName.setText(items.get(position).getBusname().toString());
		// Appends the count and the unit 次 to the alert type, so type "A" with num 3 shows as
		// "A3次".
		holder.alertType.setText(new StringBuilder(String.valueOf(items.get(position).getAlertType())).append(items.get(position).getNum()).append("次".toString()).toString());
		holder.billDate.setText(items.get(position).getRundate().toString());
		return convertView;
	}

}
