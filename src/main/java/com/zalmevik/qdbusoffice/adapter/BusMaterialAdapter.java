/*
 * Feeds a list view with one summary row per StockbillInfo: a 1-based row number, the bus name and
 * the total sum behind fixed label prefixes, and the bill date. A row view is inflated once, and
 * the child views found in it are kept in a BusMaterialViewHolder stored as the view's tag. Later
 * calls reuse that view and holder. The adapter reads the caller's list directly, so getCount and
 * each row follow its current contents.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.model.StockbillInfo;

import java.util.List;

public class BusMaterialAdapter extends BaseAdapter {
	
	private List<StockbillInfo> items;
	private LayoutInflater inflater;
	Context context=null;
	
	 public BusMaterialAdapter(Context context, List<StockbillInfo> items) {
		super();
		this.items = items;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context=context;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	/**
	 * Every row reports id 0, whatever its position.
	 */
	public long getItemId(int arg0) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup arg2) {
		BusMaterialViewHolder holder;
		
		if (convertView == null) {
			
			convertView = inflater.inflate(R.layout.busmaterial_list_item, null);
			holder = new BusMaterialViewHolder();
			
			try{
				
				holder.numberText=(TextView)convertView.findViewById(R.id.tv_number);
				holder.busNameText=(TextView)convertView.findViewById(R.id.busName);
				holder.billDateText=(TextView)convertView.findViewById(R.id.Billdate);
				holder.totalSumText=(TextView)convertView.findViewById(R.id.Totalsum);
				holder.indicatorImage=(ImageView)convertView.findViewById(R.id.iv_indicator);
				
				
			}
			catch(Exception ex){
				
			}
			
			convertView.setTag(holder);
		} else {
			holder = (BusMaterialViewHolder) convertView.getTag();
		}
		// The shown number is position plus one, so the first row reads 1 and the tenth reads 10.
		holder.numberText.setText(String.valueOf(position+1));
		// Bus name and bill date must be non-null, because toString is called on each.
		holder.busNameText.setText("车辆:"+items.get(position).getBusname().toString());
		holder.billDateText.setText(items.get(position).getBilldate().toString());
		holder.totalSumText.setText("费用:"+items.get(position).getTotalsum());
		return convertView;
	}

}
