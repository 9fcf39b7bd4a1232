/*
 * Lists routes from a list of maps, showing each map's routeName value next to the row's position.
 * getView inflates route_list_item only when no recycled row is offered and keeps the two text
 * views in a RouteListViewHolder tag.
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

public class RouteListAdapter extends BaseAdapter {
	Context context = null;
	private List<? extends Map<String, ?>> items;
	private LayoutInflater inflater;
	
	public RouteListAdapter(Context context, List<? extends Map<String, ?>> items) {
		this.items = items;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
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
		RouteListViewHolder holder = null;
		
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.route_list_item, null);
			holder = new RouteListViewHolder();
			holder.routeNameView = (TextView)convertView.findViewById(R.id.tv_routeName);
			holder.numberView = (TextView)convertView.findViewById(R.id.tv_number);
			convertView.setTag(holder);
		} else {
			holder = (RouteListViewHolder)convertView.getTag();
		}
		// The number is the zero-based position, so the first row shows 0 and the tenth shows 9.
		holder.numberView.setText(String.valueOf(position));
		// Each map needs a non-null routeName value, because toString is called on it.
		holder.routeNameView.setText(items.get(position).get("routeName").toString());
		return convertView;
	}
}
