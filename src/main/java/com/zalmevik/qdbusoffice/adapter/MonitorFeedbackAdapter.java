/*
 * Lists dispatch feedback entries, maps keyed mon_tvname and mon_time, in monitorfeedback_item
 * rows. New views get a MonitorFeedbackViewHolder stored as their tag, and recycled views reuse
 * it. Every bind rewrites the number, name and time. Names longer than six characters keep six
 * characters plus "......", so an eight-character name shows its first six characters and six
 * dots.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmevik.hdbusoffice.R;

import java.util.List;
import java.util.Map;

/**
 * 调度反馈的适配器
 */
public class MonitorFeedbackAdapter extends BaseAdapter {
	Context context = null;
	private List<? extends Map<String, ?>> items;
	private LayoutInflater inflater;
	int offset = 0;

	public MonitorFeedbackAdapter(Context context, List<? extends Map<String, ?>> items) {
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
		// The row id is its position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MonitorFeedbackViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.monitorfeedback_item, null);
			holder = new MonitorFeedbackViewHolder();
			holder.number = (TextView) convertView.findViewById(R.id.tv_number2);
			holder.monitorName = (TextView) convertView.findViewById(R.id.mon_tvname);
			holder.time = (TextView) convertView.findViewById(R.id.mon_time);
			convertView.setTag(holder);
		} else {
			holder = (MonitorFeedbackViewHolder) convertView.getTag();
		}
		// Shows a 1-based index, so position 0 displays 1.
		holder.number.setText(String.valueOf(position + 1));
		// 名称超过6个字时截断
		if (items.get(position).get("mon_tvname").toString().length() > 6)
			holder.monitorName.setText(new StringBuilder(String.valueOf(items.get(position).get("mon_tvname").toString().substring(0, 6))).append("......").toString());
		else
			holder.monitorName.setText(items.get(position).get("mon_tvname").toString());
		// The time value is shown as given, with no formatting.
		holder.time.setText(items.get(position).get("mon_time").toString());
		return convertView;
	}

}
