/*
 * Renders rows from a list of string-keyed maps, and each map supplies the nine values shown in
 * one row. On first use a row view is inflated, and its nine text views are stored in a
 * SummaryViewHolder tag; recycled views reuse that holder. Each text view is filled from the map
 * entry whose key matches the id it was found by. For example, the view found under re_income
 * shows the value stored under "re_income".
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

public class MaintenanceSelAdapter extends BaseAdapter {
	
	/**
	 * The wildcard element type lets callers pass lists of any Map implementation with any value
	 * type. The values are only ever read through toString.
	 */
	private List<? extends Map<String,?>> items;
	private LayoutInflater inflater;
	Context context=null;
			private boolean showFlag=false;
	
	 public MaintenanceSelAdapter(Context context, List<? extends Map<String,?>> items,boolean showFlag) {
		super();
		this.items = items;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context=context;
		this.showFlag=showFlag;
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

	public View getView(int position, View convertView, ViewGroup arg2) {
		SummaryViewHolder holder;
		if (convertView == null) {
			
			             convertView = inflater.inflate(R.layout.violationsbus_item, null);
                      
			holder = new SummaryViewHolder();

			holder.text1= (TextView)convertView.findViewById(R.id.op_jb);
			holder.text2= (TextView)convertView.findViewById(R.id.re_income);
			holder.text3=(TextView)convertView.findViewById(R.id.re_yl);
			holder.text4= (TextView)convertView.findViewById(R.id.re_icsr);
			holder.text5= (TextView)convertView.findViewById(R.id.re_cgl);
			
			holder.text6= (TextView)convertView.findViewById(R.id.re_dkylbl);
			holder.text7= (TextView)convertView.findViewById(R.id.re_xjsrbl);
			holder.text8= (TextView)convertView.findViewById(R.id.re_yrspxj);
			holder.text9= (TextView)convertView.findViewById(R.id.re_wrspxj);
			convertView.setTag(holder);
		} else {
			holder = (SummaryViewHolder) convertView.getTag();
		}
		
		
		// Every map must hold a non-null value under each of the nine keys, because toString is
		// called on each lookup result.
		holder.text1.setText(items.get(position).get("op_jb").toString());
		holder.text2.setText(items.get(position).get("re_income").toString());
		holder.text3.setText(items.get(position).get("re_yl").toString());
		holder.text4.setText(items.get(position).get("re_icsr").toString());
		holder.text5.setText(items.get(position).get("re_cgl").toString());
		holder.text6.setText(items.get(position).get("re_dkylbl").toString());
		holder.text7.setText(items.get(position).get("re_xjsrbl").toString());
		holder.text8.setText(items.get(position).get("re_yrspxj").toString());
		holder.text9.setText(items.get(position).get("re_wrspxj").toString());

		return convertView;
	}

}
