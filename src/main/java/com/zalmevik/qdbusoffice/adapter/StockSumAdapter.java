/*
 * Presents StcokSum entries as list rows of supplier, material number, material name, quantity and
 * total sum. Each new row view is inflated, and its five text views are cached in a
 * StockSumViewHolder tag. Recycled views reuse that holder, so only the texts are rewritten. Row
 * ids equal positions.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.model.StcokSum;

import java.util.List;

public class StockSumAdapter extends BaseAdapter {
	
	private List<StcokSum> items;
	private LayoutInflater inflater;
	Context context=null;
	
	 public StockSumAdapter(Context context, List<StcokSum> items) {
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
		StockSumViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.gongyingshang_item, null);
			holder = new StockSumViewHolder();
			holder.supplierNameText=(TextView)convertView.findViewById(R.id.txt_gongyingshang);
			holder.materialNoText=(TextView)convertView.findViewById(R.id.txt_cailiaonum);
			holder.materialNameText=(TextView)convertView.findViewById(R.id.tx_cailiaoname);
			holder.numText=(TextView)convertView.findViewById(R.id.txt_shuliang);
			holder.totalSumText=(TextView)convertView.findViewById(R.id.txt_zonge);
			
			convertView.setTag(holder);
		} else {
			holder = (StockSumViewHolder) convertView.getTag();
		}
          
		// These four values are concatenated with "", so a null shows as the word "null".
		holder.supplierNameText.setText(""+items.get(position).getSupplierName());
		holder.materialNoText.setText(""+items.get(position).getMaterialNo());
		holder.materialNameText.setText(""+items.get(position).getMaterialName());
		holder.numText.setText(""+items.get(position).getNum());
		
		
		// Only the total sum is checked first. A null leaves its view empty, and otherwise its
		// string form is shown. Both branches write the view, so a recycled row never keeps the
		// previous row's total.
		if(items.get(position).getTotalSum()==null)
		{
			holder.totalSumText.setText("");
		}
		else
		{
			holder.totalSumText.setText(""+items.get(position).getTotalSum());
		}
		return convertView;
	}

}
