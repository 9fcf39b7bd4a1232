/*
 * Shows rows of bus figures, nine text fields per row, from a list of string-keyed maps in the
 * violationsbus_item layout. The constructor keeps the list and an enabled flag, and takes a
 * layout inflater from the Context. When no recycled view is passed in, getView inflates a row and
 * caches the nine text views in a ViolationsBusViewHolder stored as the view's tag. On every call
 * it copies the nine map entries, whose keys match the view ids, into those views.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmevik.hdbusoffice.R;

import java.util.List;
import java.util.Map;

public class ViolationsBusAdapter extends BaseAdapter {

	Context context = null;
	private boolean enabled=false;
	private List<? extends Map<String, ?>> items;
	private LayoutInflater inflater;
	
	public ViolationsBusAdapter(Context context,List<? extends Map<String, ?>> items,boolean enabled) {
		super();
		this.items = items;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		this.enabled=enabled;
	}

	@Override
	public int getCount() {
		return items.size();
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
		ViolationsBusViewHolder holder;
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.violationsbus_item, null);
			holder= new ViolationsBusViewHolder();
			holder.opJb=(TextView) convertView.findViewById(R.id.op_jb);
			holder.reIncome=(TextView) convertView.findViewById(R.id.re_income);
			holder.reYl=(TextView) convertView.findViewById(R.id.re_yl);
			holder.reIcsr=(TextView) convertView.findViewById(R.id.re_icsr);
			holder.reCgl=(TextView) convertView.findViewById(R.id.re_cgl);
			holder.reDkylbl=(TextView) convertView.findViewById(R.id.re_dkylbl);
			holder.reXjsrbl=(TextView) convertView.findViewById(R.id.re_xjsrbl);
			holder.reYrspxj=(TextView) convertView.findViewById(R.id.re_yrspxj);
			holder.reWrspxj=(TextView) convertView.findViewById(R.id.re_wrspxj);
			convertView.setTag(holder);
		}else{
			// The recycled row still shows the previous position's values until the nine setText
			// calls below overwrite them all.
			holder= (ViolationsBusViewHolder) convertView.getTag();
		}
			
		// Each value goes through toString, so every map must carry a non-null value under all
		// nine keys op_jb, re_income, re_yl, re_icsr, re_cgl, re_dkylbl, re_xjsrbl, re_yrspxj and
		// re_wrspxj; a missing key throws a NullPointerException while the row is drawn.
		holder.opJb.setText(items.get(position).get("op_jb").toString());
		holder.reIncome.setText(items.get(position).get("re_income").toString());
		holder.reYl.setText(items.get(position).get("re_yl").toString());
		holder.reIcsr.setText(items.get(position).get("re_icsr").toString());
		holder.reCgl.setText(items.get(position).get("re_cgl").toString());
		holder.reDkylbl.setText(items.get(position).get("re_dkylbl").toString());
		holder.reXjsrbl.setText(items.get(position).get("re_xjsrbl").toString());
		holder.reYrspxj.setText(items.get(position).get("re_yrspxj").toString());
		holder.reWrspxj.setText(items.get(position).get("re_wrspxj").toString());
		return convertView;
	}

}
