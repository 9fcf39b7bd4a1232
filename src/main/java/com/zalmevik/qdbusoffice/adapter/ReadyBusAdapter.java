/*
 * Shows a list of ReadyBusInfo entries, one row each, with bus name, leave time, leave station and
 * arrive station. The list is kept by reference and positions map straight to its indexes, so
 * getItemId returns the position itself. getView inflates ready_bus_list_item only for a new row
 * and stores its four text views in a ReadyBusViewHolder tag. On reuse it pulls them back from
 * that tag.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.model.ReadyBusInfo;

import java.util.List;

public class ReadyBusAdapter extends BaseAdapter {
	Context context = null;
	private List<ReadyBusInfo> items;
	private LayoutInflater inflater;
	
	
	/**
	 * Constructor
	 * @param context
	 * @param items
	 */
	public ReadyBusAdapter(Context context, List<ReadyBusInfo> items) {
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
		ReadyBusViewHolder holder = null;
		
		// A non-null convertView is a recycled row whose tag already holds a ReadyBusViewHolder,
		// so no inflation or view lookup is repeated.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.ready_bus_list_item, null);
			holder = new ReadyBusViewHolder();
			holder.busNameView = (TextView)convertView.findViewById(R.id.Busname);//班次信息 
			holder.leaveTimeView = (TextView)convertView.findViewById(R.id.LeaveTime);//发车时间
			holder.leaveStationView = (TextView)convertView.findViewById(R.id.LeaveStation);//发车站点
			holder.arriveStationView = (TextView)convertView.findViewById(R.id.ArriveStation);//到达站点
			convertView.setTag(holder);
		} else {
			holder 			= (ReadyBusViewHolder) convertView.getTag();
		}
		
		// Each getter's result must be non-null, because toString is called on it.
		holder.busNameView.setText(items.get(position).getBusname().toString());
		holder.leaveTimeView.setText(items.get(position).getLeaveTime().toString());
		holder.leaveStationView.setText(items.get(position).getLeaveStation().toString());
		holder.arriveStationView.setText(items.get(position).getArriveStation().toString());
		
		return convertView;
	}
	
	
	
}
