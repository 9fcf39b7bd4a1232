/*
 * Feeds a list with one row per map in items, showing each map's rulesTitle and rulesDetail values
 * in two text views. getView inflates the row layout only when no recycled view is offered. It
 * keeps the looked-up views in an IndexPageViewHolder2 stored as the view's tag and refills them
 * on every call.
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

/*
 * 首页的 列表 适配器
 *
 */
public class IndexPageAdapter2 extends BaseAdapter {
	Context context = null;
	/**
	 * Kept by reference. Each map must hold non-null rulesTitle and rulesDetail values, because
	 * getView calls toString on them.
	 */
	private List<? extends Map<String, ?>> items;
	private LayoutInflater inflater;
	
	public IndexPageAdapter2(Context context, List<? extends Map<String, ?>> items) {
		this.items = items;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context= context;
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
		IndexPageViewHolder2 holder = null;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.index_page_list_item, null);
			holder = new IndexPageViewHolder2();
			holder.titleView = (TextView)convertView.findViewById(R.id.index_title);
			holder.detailView = (TextView)convertView.findViewById(R.id.index_detail);
			
			convertView.setTag(holder);
		} else {
			holder = (IndexPageViewHolder2)convertView.getTag();
		}
		
		holder.titleView.setText(items.get(position).get("rulesTitle").toString());
		holder.detailView.setText(items.get(position).get("rulesDetail").toString());
		// Unlike title and detail, a missing rulesContent is allowed and becomes an empty string.
		holder.content =items.get(position).get("rulesContent")== null ? "" : items.get(position).get("rulesContent").toString();

		return convertView;
	}
}
