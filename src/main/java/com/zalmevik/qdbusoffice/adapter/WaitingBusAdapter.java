/*
 * Lists rows from string-keyed maps in the waitingbus_item layout, each with six text fields plus
 * a detail button. When no recycled view arrives, getView inflates a row and caches its views in a
 * WaitingBusViewHolder kept as the tag. On every call it shows or hides the button depending on
 * the row's op_jb text, then fills the six fields from the map at that position. It also attaches
 * a fresh WaitingBusClickListener built from this adapter and the position, so each tap is tied to
 * the row's current position.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.zalmevik.hdbusoffice.R;

import java.util.List;
import java.util.Map;

public class WaitingBusAdapter extends BaseAdapter {

	Context context = null;
	List<String[]> rows;
	String label = "";
	List<? extends Map<String, ?>> items;
	private LayoutInflater inflater;

	public WaitingBusAdapter(Context context,
			List<? extends Map<String, ?>> items) {
		super();
		this.items = items;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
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
		WaitingBusViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.waitingbus_item, null);
			holder = new WaitingBusViewHolder();
			holder.opJbText = (TextView) convertView.findViewById(R.id.op_jb);
			holder.opPcText = (TextView) convertView.findViewById(R.id.op_pc);
			holder.opLcText = (TextView) convertView.findViewById(R.id.op_lc);
			holder.opJhText = (TextView) convertView.findViewById(R.id.op_jh);
			holder.opWcText = (TextView) convertView.findViewById(R.id.op_wc);
			holder.opYsText = (TextView) convertView.findViewById(R.id.op_ys);
			holder.detailButton = (Button) convertView
					.findViewById(R.id.op_xiangxi);
			convertView.setTag(holder);
		} else {
			holder = (WaitingBusViewHolder) convertView.getTag();
		}
		
		// Only the last character is tested, and an empty op_jb gets no button. For example, "5路"
		// ends in 路 and "5" does not.
		String jb=items.get(position).get("op_jb").toString();
		
		// rows naming a route (ending in "路") get the detail button
		if(!jb.isEmpty() && jb.substring(jb.length()-1,jb.length()).equals("路")){
		
			System.out.println("等于路了");
			holder.detailButton.setVisibility(View.VISIBLE);
		} else {
			// Both branches set visibility because a recycled row keeps its previous setting; GONE
			// also frees the button's space.
			holder.detailButton.setVisibility(View.GONE);
		}
		
		holder.opJbText.setText(items.get(position).get("op_jb").toString());
		holder.opPcText.setText(items.get(position).get("op_pc").toString());
		holder.opLcText.setText(items.get(position).get("op_lc").toString());
		holder.opJhText.setText(items.get(position).get("op_jh").toString());
		holder.opWcText.setText(items.get(position).get("op_wc").toString());
		holder.opYsText.setText(items.get(position).get("op_ys").toString());
		// A new listener replaces the previous one on every bind, so a recycled button never keeps
		// an older row's position.
		holder.detailButton
				.setOnClickListener(new WaitingBusClickListener(this, position));
		return convertView;

	}
}
