/*
 * Lists the shifts behind an operating summary in operatingdetail_item rows. Each row is a map
 * that must carry eleven keys, op_banci through op_yingyun, and each value is copied through
 * toString into one view. The eleven views are found once for a newly inflated row and kept in an
 * OperatingDetailViewHolder tag. They are reused when the list recycles the row.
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
 * 经营情况班次的适配器
 */
public class OperatingDetailAdapter2 extends BaseAdapter {
	Context context = null;
	private List<? extends Map<String, ?>> items;
	private LayoutInflater inflater;

	public OperatingDetailAdapter2(Context context, List<? extends Map<String, ?>> items) {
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
		OperatingDetailViewHolder holder;
		if (convertView == null) {
			// With a null root, inflate returns the layout's root view unattached, and the list
			// adds it once getView returns it.
			convertView = inflater.inflate(R.layout.operatingdetail_item, null);
			holder = new OperatingDetailViewHolder();
			// Each view id here matches the map key read for it below, one to one.
			holder.shift = (TextView) convertView.findViewById(R.id.op_banci);
			holder.busNumber = (TextView) convertView.findViewById(R.id.op_chehao);
			holder.driver = (TextView) convertView.findViewById(R.id.op_jiashiyuan);
			holder.mileage = (TextView) convertView.findViewById(R.id.op_licheng);
			holder.startStation = (TextView) convertView.findViewById(R.id.op_qidian);
			holder.endStation = (TextView) convertView.findViewById(R.id.op_zhongdian);
			holder.onDutyTime = (TextView) convertView.findViewById(R.id.op_shangtime);
			holder.offDutyTime = (TextView) convertView.findViewById(R.id.op_xiatime);
			holder.departTime = (TextView) convertView.findViewById(R.id.op_fatime);
			holder.arriveTime = (TextView) convertView.findViewById(R.id.op_daotime);
			holder.operating = (TextView) convertView.findViewById(R.id.op_yingyun);
			convertView.setTag(holder);
		} else {
			// A recycled row already has its holder in the tag, so no lookups are repeated.
			holder = (OperatingDetailViewHolder) convertView.getTag();
		}
		// All eleven fields are rewritten on each bind, so a recycled row shows none of the
		// previous row's values.
		holder.shift.setText(items.get(position).get("op_banci").toString());
		holder.busNumber.setText(items.get(position).get("op_chehao").toString());
		holder.driver.setText(items.get(position).get("op_jiashiyuan").toString());
		holder.mileage.setText(items.get(position).get("op_licheng").toString());
		holder.startStation.setText(items.get(position).get("op_qidian").toString());
		holder.endStation.setText(items.get(position).get("op_zhongdian").toString());
		holder.onDutyTime.setText(items.get(position).get("op_shangtime").toString());
		holder.offDutyTime.setText(items.get(position).get("op_xiatime").toString());
		holder.departTime.setText(items.get(position).get("op_fatime").toString());
		holder.arriveTime.setText(items.get(position).get("op_daotime").toString());
		holder.operating.setText(items.get(position).get("op_yingyun").toString());
		return convertView;
	}

}
