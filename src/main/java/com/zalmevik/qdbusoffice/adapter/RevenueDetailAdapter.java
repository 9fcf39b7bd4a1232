/*
 * Shows one row per map in items, filling eleven text views of operatingdetail_item from map
 * entries whose keys match the view ids, such as op_banci and op_chehao. getView inflates the
 * layout and looks up the views only for a new row, keeping them in a RevenueDetailViewHolder tag.
 * On a recycled row it reads that holder back before setting the text.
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
 *营收管理 - 班次信息
 *
 */
public class RevenueDetailAdapter extends BaseAdapter {
	Context context = null;

	/**
	 * Each map must contain all eleven op_ keys with non-null values, since getView calls toString
	 * on each one. Any value type works, because only its toString is shown.
	 */
	private List<? extends Map<String, ?>> items;
	private LayoutInflater inflater;

	/**
	 * Constructor
	 * 
	 * @param context
	 * @param items
	 */
	public RevenueDetailAdapter(Context context,
			List<? extends Map<String, ?>> items) {
		this.items = items;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	/**
	 * The id is the position, so it changes when items are inserted or removed ahead of a row.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		RevenueDetailViewHolder holder = null;

		// A null convertView means no row can be reused, so the layout is inflated and every view
		// is looked up once. Later calls with that view skip this work.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.operatingdetail_item, null);
			holder = new RevenueDetailViewHolder();
			holder.shiftView = (TextView) convertView
					.findViewById(R.id.op_banci);//班次
			holder.busNumberView = (TextView) convertView
					.findViewById(R.id.op_chehao);// 车号
			holder.driverView = (TextView) convertView
					.findViewById(R.id.op_jiashiyuan);// 驾驶员
			holder.mileView = (TextView) convertView
					.findViewById(R.id.op_licheng);// 里程
			holder.startStationView = (TextView) convertView
					.findViewById(R.id.op_qidian);// 起点站
			holder.endStationView = (TextView) convertView
					.findViewById(R.id.op_zhongdian);// 终点站
			holder.upTimeView = (TextView) convertView
					.findViewById(R.id.op_shangtime);// 上行时间
			holder.downTimeView = (TextView) convertView
					.findViewById(R.id.op_xiatime);// 下行时间
			holder.leaveTimeView = (TextView) convertView
					.findViewById(R.id.op_fatime);// 发时间
			holder.arriveTimeView = (TextView) convertView
					.findViewById(R.id.op_daotime);// 到时间
			holder.operatingView = (TextView) convertView
					.findViewById(R.id.op_yingyun);// 营运
			convertView.setTag(holder);
		} else {
			holder = (RevenueDetailViewHolder) convertView.getTag();
		}

		// Every field is overwritten on each call, so no text from the row this view showed before
		// survives recycling.
		holder.shiftView.setText(items.get(position).get("op_banci").toString());
		holder.busNumberView.setText(items.get(position).get("op_chehao").toString());
		holder.driverView.setText(items.get(position).get("op_jiashiyuan").toString());
		holder.mileView.setText(items.get(position).get("op_licheng").toString());
		holder.startStationView.setText(items.get(position).get("op_qidian").toString());
		holder.endStationView.setText(items.get(position).get("op_zhongdian").toString());
		holder.upTimeView.setText(items.get(position).get("op_shangtime").toString());
		holder.downTimeView.setText(items.get(position).get("op_xiatime").toString());
		holder.leaveTimeView.setText(items.get(position).get("op_fatime").toString());
		holder.arriveTimeView.setText(items.get(position).get("op_daotime").toString());
		holder.operatingView.setText(items.get(position).get("op_yingyun").toString());
		return convertView;
	}

}
