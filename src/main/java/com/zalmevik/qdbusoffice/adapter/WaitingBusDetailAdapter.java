/*
 * Shows detail rows, eleven text fields per row, from string-keyed maps in the
 * waitingbusdetail_item layout. The constructor keeps the list and gets a layout inflater from the
 * Context. When it is not handed a recycled view, getView inflates a row and looks up the eleven
 * text views once into a WaitingBusDetailViewHolder stored as the view's tag. On every call it
 * rewrites all eleven views from the map at that position, each read under a key equal to its view
 * id. Row ids are positions.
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

public class WaitingBusDetailAdapter extends BaseAdapter {

	Context context = null;
	private List<? extends Map<String, ?>> items;
	private LayoutInflater inflater;
	
	public WaitingBusDetailAdapter(Context context,
			List<? extends Map<String, ?>> items) {
		super();
		this.items = items;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WaitingBusDetailViewHolder holder;
		if(convertView == null) {
			// With a null parent the root layout parameters from the layout file are not applied,
			// and the list view supplies its own when adding the row.
			convertView = inflater.inflate(R.layout.waitingbusdetail_item, null);
			holder= new WaitingBusDetailViewHolder();
			holder.opBanci=(TextView) convertView.findViewById(R.id.op_banci);
			holder.opChehao=(TextView) convertView.findViewById(R.id.op_chehao);
			holder.opJiashiyuan=(TextView) convertView.findViewById(R.id.op_jiashiyuan);
			holder.opLicheng=(TextView) convertView.findViewById(R.id.op_licheng);
			holder.opQidian=(TextView) convertView.findViewById(R.id.op_qidian);
			holder.opZhongdian=(TextView) convertView.findViewById(R.id.op_zhongdian);
			holder.opShangtime=(TextView) convertView.findViewById(R.id.op_shangtime);
			holder.opXiatime=(TextView) convertView.findViewById(R.id.op_xiatime);
			holder.opFatime=(TextView) convertView.findViewById(R.id.op_fatime);
			holder.opDaotime=(TextView) convertView.findViewById(R.id.op_daotime);
			holder.opYingyun=(TextView) convertView.findViewById(R.id.op_yingyun);
			
			convertView.setTag(holder);
		}else{
			holder= (WaitingBusDetailViewHolder) convertView.getTag();
		}
			
		// Each value is read with toString, so every map needs a non-null value under each of the
		// eleven keys, or drawing the row throws a NullPointerException.
		holder.opBanci.setText(items.get(position).get("op_banci").toString());
		holder.opChehao.setText(items.get(position).get("op_chehao").toString());
		holder.opJiashiyuan.setText(items.get(position).get("op_jiashiyuan").toString());
		holder.opLicheng.setText(items.get(position).get("op_licheng").toString());
		holder.opQidian.setText(items.get(position).get("op_qidian").toString());
		holder.opZhongdian.setText(items.get(position).get("op_zhongdian").toString());
		holder.opShangtime.setText(items.get(position).get("op_shangtime").toString());
		holder.opXiatime.setText(items.get(position).get("op_xiatime").toString());
		holder.opFatime.setText(items.get(position).get("op_fatime").toString());
		holder.opDaotime.setText(items.get(position).get("op_daotime").toString());
		holder.opYingyun.setText(items.get(position).get("op_yingyun").toString());
		return convertView;
	}

}
