/*
 * getView binds each CangKuBean to a cangku_list_item row, and WarehouseFilter replaces items with
 * its matches while filteredItems keeps the first full copy. Counts, items and positions therefore
 * refer to the current filtered items.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.model.CangKuBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Warehouse suggestions that WarehouseFilter narrows by name or number; the row keeps the id in
 * ck_id and the name in ck_name for the item-click listeners.
 */
public class WarehouseListAdapter extends BaseAdapter implements Filterable {
	/**
	 * Null until the first filtering; from then on it is the full list that each later filter
	 * searches.
	 */
	ArrayList<CangKuBean> filteredItems;
	List<CangKuBean> items;
	private LayoutInflater inflater;
	private WarehouseFilter filter;

	public WarehouseListAdapter(Context context, List<CangKuBean> items) {
		this.items = items;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Filter getFilter() {
		if (filter == null) {
			filter = new WarehouseFilter(this);
		}
		return filter;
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
		if (convertView == null) {
			// Rows are reused, and their three TextViews are looked up again on each bind.
			convertView = inflater.inflate(R.layout.cangku_list_item, parent, false);
		}
		CangKuBean item = items.get(position);
		((TextView) convertView.findViewById(R.id.ck_name)).setText(item.getWareHouseName());
		((TextView) convertView.findViewById(R.id.ck_id)).setText(item.getWareHouseID());
		((TextView) convertView.findViewById(R.id.ck_bh)).setText(item.getWareHouseNo());
		return convertView;
	}
}
