/*
 * Shows one attendance_item row per Attendance record, reusing inflated rows through an
 * AttendanceViewHolder kept in the tag. The adapter holds the caller's list by reference, so
 * changes to that list appear after notifyDataSetChanged.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.model.Attendance;

import java.util.List;

/**
 * 出勤详情的适配器: per driver the bus, route, first departure, last arrival and trips.
 */
public class AttendanceAdapter extends BaseAdapter {
	private List<Attendance> items;
	private LayoutInflater inflater;

	public AttendanceAdapter(Context context, List<Attendance> items) {
		this.items = items;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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

	/**
	 * The five views are looked up only when a row is newly inflated; a recycled row's tag already
	 * holds them.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		AttendanceViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.attendance_item, null);
			holder = new AttendanceViewHolder();
			holder.driverView = (TextView) convertView.findViewById(R.id.att_driver);
			holder.busView = (TextView) convertView.findViewById(R.id.att_bus);
			holder.routeView = (TextView) convertView.findViewById(R.id.att_route);
			holder.timeView = (TextView) convertView.findViewById(R.id.att_time);
			holder.tripsView = (TextView) convertView.findViewById(R.id.att_trips);
			convertView.setTag(holder);
		} else {
			holder = (AttendanceViewHolder) convertView.getTag();
		}
		Attendance item = items.get(position);
		holder.driverView.setText(item.getDriver());
		holder.busView.setText(item.getBusname());
		holder.routeView.setText(item.getRouteName());
		// Joins the two times with a hyphen; for example, 06:00 and 18:30 give 06:00-18:30.
		holder.timeView.setText(item.getFirstLeaveTime() + "-" + item.getLastArriveTime());
		// Appends 趟 to the trip count, so 5 becomes 5趟.
		holder.tripsView.setText(item.getTripCount() + "趟");
		return convertView;
	}
}
