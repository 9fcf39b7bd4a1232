/*
 * Lists StockItem entries, one row each, with warehouse, supplier, material number and name,
 * quantity, total, price and standard info. A new row is inflated, and its eight text views are
 * found once into a StockItemViewHolder stored as the tag. A recycled row reuses that holder, and
 * only its texts change. The adapter reads the list given to its constructor directly, and row ids
 * equal positions.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.model.StockItem;

import java.util.List;

public class StockItemAdapter extends BaseAdapter {
	
	private List<StockItem> items;
	private LayoutInflater inflater;
	Context context=null;
	
	 public StockItemAdapter(Context context, List<StockItem> items) {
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

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup arg2) {
		StockItemViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.kucun_item, null);
			holder = new StockItemViewHolder();
			holder.warehouseNameText=(TextView)convertView.findViewById(R.id.txt_cangkuname);
			holder.supplierNameText=(TextView)convertView.findViewById(R.id.txt_gongyingshang);
			holder.materialNoText=(TextView)convertView.findViewById(R.id.txt_cailiaonum);
			holder.materialNameText=(TextView)convertView.findViewById(R.id.tx_cailiaoname);
			holder.numText=(TextView)convertView.findViewById(R.id.txt_shuliang);
			holder.totalSumText=(TextView)convertView.findViewById(R.id.txt_zonge);
			holder.priceText=(TextView)convertView.findViewById(R.id.tx_ckprice);
			holder.standardInfoText=(TextView)convertView.findViewById(R.id.txt_xinghao);
			
			convertView.setTag(holder);
		} else {
			holder = (StockItemViewHolder) convertView.getTag();
		}
		
		// Each value is prefixed with "", so setText always receives a String, whatever the
		// getter's type. A null value therefore appears as the text "null" and does not throw, and
		// a numeric value is never read as a resource id.
		holder.warehouseNameText.setText(""+items.get(position).getWareHouseName());
		holder.supplierNameText.setText(""+items.get(position).getSupplierName());
		holder.materialNoText.setText(""+items.get(position).getMaterialNo());
		holder.materialNameText.setText(""+items.get(position).getMaterialName());
		holder.numText.setText(""+items.get(position).getNum());
		holder.totalSumText.setText(""+items.get(position).getTotalSum());
		holder.priceText.setText(""+items.get(position).getPrice());
		holder.standardInfoText.setText(""+items.get(position).getStandardInfo());
		
		return convertView;
	}

}
