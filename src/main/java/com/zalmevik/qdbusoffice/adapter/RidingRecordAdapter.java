/*
 * Shows RidingRecord entries with time, route name and remaining balance, each prefixed with a
 * fixed Chinese label. getView inflates ridingrecord_item for a new row, caches three text views
 * in a RidingRecordViewHolder tag, and reuses that holder for recycled rows.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.model.RidingRecord;

import java.util.List;

public class RidingRecordAdapter extends BaseAdapter {
	Context context = null;
	private List<RidingRecord> items;
	private LayoutInflater inflater;
	
	
	/*
	 * Constructor
	 * Context 属性必须设置
	 */
	public RidingRecordAdapter(Context context, List<RidingRecord> items) {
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
		
		RidingRecordViewHolder holder = null;
		
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.ridingrecord_item, null);
			holder = new RidingRecordViewHolder();
			// An exception during the lookups or casts is swallowed, leaving the later holder
			// fields null; the holder is still stored as the tag.
			try {
				holder.actTimeView = (TextView)convertView.findViewById(R.id.tv_ActTime);	
				holder.routeNameView = (TextView)convertView.findViewById(R.id.tv_routeName);	
				holder.remainMoneyView = (TextView)convertView.findViewById(R.id.tv_RemainMoney);
			} catch (Exception e) {
			}
			
			convertView.setTag(holder);
		} else {
			holder = (RidingRecordViewHolder)convertView.getTag();
		}
		
		// Values are joined by string concatenation, so a null getter result shows as the text
		// null after the label.
		holder.actTimeView.setText("消费时间:"+items.get(position).getActTime());
		holder.routeNameView.setText("线路名称:"+items.get(position).getRoutename());
		holder.remainMoneyView.setText("余额:"+items.get(position).getRemainMoney());
		return convertView;
	}
}
