/*
 * Turns a list of string-keyed maps into operating_item rows, copying six values into the six
 * TextViews whose ids match the keys. The list is held by reference and read on every call, so its
 * size at that moment is the row count. Rows are recycled through an OperatingViewHolder tag.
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

/**
 * Operating rows (maps with non-null op_jb, op_pc, op_lc, op_jh, op_wc and op_ys); the list's own
 * item listener handles a row's click.
 */
public class OperatingAdapter extends BaseAdapter {
	private List<? extends Map<String, ?>> items;
	private LayoutInflater inflater;

	/**
	 * Accepts a list of any Map type with String keys, such as HashMap rows.
	 */
	public OperatingAdapter(Context context, List<? extends Map<String, ?>> items) {
		this.items = items;
		inflater = LayoutInflater.from(context);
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
		OperatingViewHolder holder;
		if (convertView == null) {
			// Inflated without a parent, so the root's XML layout parameters are ignored.
			convertView = inflater.inflate(R.layout.operating_item, null);
			holder = new OperatingViewHolder();
			holder.jbView = (TextView) convertView.findViewById(R.id.op_jb);
			holder.pcView = (TextView) convertView.findViewById(R.id.op_pc);
			holder.lcView = (TextView) convertView.findViewById(R.id.op_lc);
			holder.jhView = (TextView) convertView.findViewById(R.id.op_jh);
			holder.wcView = (TextView) convertView.findViewById(R.id.op_wc);
			holder.ysView = (TextView) convertView.findViewById(R.id.op_ys);
			convertView.setTag(holder);
		} else {
			holder = (OperatingViewHolder) convertView.getTag();
		}
		Map<String, ?> item = items.get(position);
		// Each value is shown through toString, so a number like 12 shows as 12, while a missing
		// key yields null and throws.
		holder.jbView.setText(item.get("op_jb").toString());
		holder.pcView.setText(item.get("op_pc").toString());
		holder.lcView.setText(item.get("op_lc").toString());
		holder.jhView.setText(item.get("op_jh").toString());
		holder.wcView.setText(item.get("op_wc").toString());
		holder.ysView.setText(item.get("op_ys").toString());
		return convertView;
	}
}
