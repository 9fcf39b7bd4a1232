/*
 * Lists GongYingShangBean suppliers and lets a text constraint narrow them through SupplierFilter.
 * The filter reads items and filteredItems directly and swaps items for its result. getCount,
 * getItem and getView therefore follow the last published filter result. Each row shows the name
 * followed by the number in brackets, plus the id and the number in separate views.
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
import com.zalmevik.qdbusoffice.model.GongYingShangBean;

import java.util.ArrayList;
import java.util.List;

public class SupplierAdapter  extends BaseAdapter implements Filterable{
	/**
	 * Holds a snapshot of the full list. It stays null until the first filter run copies items
	 * into it.
	 */
	ArrayList<GongYingShangBean> filteredItems;
	List<GongYingShangBean> items;
	private LayoutInflater inflater;
	private SupplierFilter filter;
	Context context=null;
	public SupplierAdapter( Context context,List<GongYingShangBean> items) {
		super();
		this.items = items;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context=context;
	}

	@Override
	public int getCount() {
		return items.size();
	} 

	@Override
	public Filter getFilter() {

		// One filter is created lazily and then reused, so its snapshot lasts as long as the
		// adapter.
		if (filter == null) {  
            filter = new SupplierFilter(this);
        } 
		return  filter;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup arg2) {
		SupplierViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.antu_gys_item, null);
			holder = new SupplierViewHolder();
			holder.supplierNameText=(TextView)convertView.findViewById(R.id.gys_name);
			holder.supplierIdText=(TextView)convertView.findViewById(R.id.gys_id);
			holder.supplierNoText=(TextView)convertView.findViewById(R.id.gys_bh);
			convertView.setTag(holder);
		} else {
			holder = (SupplierViewHolder) convertView.getTag();
		}
		// A supplier named "Depot" with number "S7" reads "Depot[S7]", and a null number reads
		// "Depot[null]".
		holder.supplierNameText.setText(items.get(position).getSupplierName()+"["+items.get(position).getSupplierNo()+"]");
		holder.supplierIdText.setText(items.get(position).getSupplierID()+"");
		holder.supplierNoText.setText(items.get(position).getSupplierNo()+"");
		return convertView;
	}

}
