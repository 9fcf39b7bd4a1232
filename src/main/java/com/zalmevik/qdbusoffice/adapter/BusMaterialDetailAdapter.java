/*
 * Supplies a list view with one detail row per StockbillInfo, showing eleven fields of the bill,
 * such as order number, material, employee, warehouse, supplier, job type, count, price and total
 * sum. A new row view is inflated, and its text views are looked up once into a
 * BusMaterialDetailViewHolder kept in the view's tag. A recycled view reuses that holder, so only
 * the texts are rewritten. Rows are read straight from the list passed to the constructor.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.model.StockbillInfo;

import java.util.List;

public class BusMaterialDetailAdapter extends BaseAdapter {
	
	private List<StockbillInfo> items;
	private LayoutInflater inflater;
	Context context=null;
	
	 public BusMaterialDetailAdapter(Context context, List<StockbillInfo> items) {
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
	 * Row ids are not tied to positions: 0 is returned for every row.
	 */
	public long getItemId(int arg0) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup arg2) {
		BusMaterialDetailViewHolder holder;
		
		if (convertView == null) {
			
			convertView = inflater.inflate(R.layout.getbusmaterialdetail_item, null);
			holder = new BusMaterialDetailViewHolder();
			
			try{
				
				holder.busName=(TextView)convertView.findViewById(R.id.busName);
				holder.orderNo=(TextView)convertView.findViewById(R.id.tv_orderNO);
				holder.billDate=(TextView)convertView.findViewById(R.id.Billdate);
				holder.totalSum=(TextView)convertView.findViewById(R.id.Totalsum);
				
				holder.count=(TextView)convertView.findViewById(R.id.Count);
				holder.materialName=(TextView)convertView.findViewById(R.id.Materialname);
				holder.empName=(TextView)convertView.findViewById(R.id.Empname);
				
				holder.warehouseName=(TextView)convertView.findViewById(R.id.Warehousename);
				holder.supplierName=(TextView)convertView.findViewById(R.id.Suppliername);
				holder.jobType=(TextView)convertView.findViewById(R.id.Jobtype);
				holder.price=(TextView)convertView.findViewById(R.id.Price);
				
				
			}
			catch(Exception ex){
				
			}
			
			convertView.setTag(holder);
		} else {
			// A recycled view was created by this method, so its tag is the holder that was set
			// when it was inflated.
			holder = (BusMaterialDetailViewHolder) convertView.getTag();
		}
		// Each text getter used with toString here must return non-null. Total sum, count and
		// price are turned into strings by appending an empty string instead.
		holder.busName.setText(items.get(position).getBusname().toString());
		holder.orderNo.setText(items.get(position).getOrderno().toString());
		holder.billDate.setText(items.get(position).getBilldate().toString());
		// Appending "" yields a String, so setText takes the text overload and not the one that
		// reads an int as a resource id.
		holder.totalSum.setText(items.get(position).getTotalsum()+"");
		
		holder.count.setText(items.get(position).getCount()+"");
		holder.materialName.setText(items.get(position).getMaterialname().toString());
		holder.empName.setText(items.get(position).getEmpname().toString());
		
		holder.warehouseName.setText(items.get(position).getWarehousename().toString());
		holder.supplierName.setText(items.get(position).getSuppliername().toString());
		holder.jobType.setText(items.get(position).getJobtype().toString());
		holder.price.setText(items.get(position).getPrice()+"");
		
		return convertView;
	}

}
