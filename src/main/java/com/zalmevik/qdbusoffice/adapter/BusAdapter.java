/*
 * Fills spinner_bus_item views with the Busselfid of each BusEx, in list order; each item's id is
 * its position.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.model.BusEx;

import java.util.List;

/**
 * Feeds the bus drop-down; each item shows the bus number (Busselfid).
 */
public class BusAdapter extends BaseAdapter {
	private List<BusEx> buses;
	private LayoutInflater inflater;

	public BusAdapter(Context context, List<BusEx> buses) {
		this.buses = buses;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return buses.size();
	}

	public Object getItem(int position) {
		return buses.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * The inflated root is cast straight to TextView, so spinner_bus_item must be a bare TextView.
	 * Inflating against the parent without attaching keeps its layout parameters.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = inflater.inflate(R.layout.spinner_bus_item, parent, false);
		((TextView) convertView).setText(buses.get(position).getBusselfid());
		return convertView;
	}
}
