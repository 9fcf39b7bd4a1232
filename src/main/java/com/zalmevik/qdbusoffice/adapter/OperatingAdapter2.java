/*
 * Shows operating summary maps in operating_item rows and makes each row clickable. The
 * constructor keeps the list and a search keyword. getView builds an OperatingViewHolder only for
 * new views and fills six text fields from the keys op_jb to op_ys. It then attaches an
 * OperatingItemClickListener built from this adapter and the row position. The fields without an
 * access modifier can be read by other classes in this package.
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
 * 经营情况的适配器
 */
public class OperatingAdapter2 extends BaseAdapter {
	Context context = null;
	List<? extends Map<String, ?>> items;
	String label = "";
	/**
	 * Set once from the constructor's searchKeyWord argument.
	 */
	String keyword = "";
	List<String[]> detailRows, stationRows;
	private LayoutInflater inflater;

	public OperatingAdapter2(Context context, List<? extends Map<String, ?>> items, String searchKeyWord) {
		this.items = items;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		keyword = searchKeyWord;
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
		// The row id is its position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OperatingViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.operating_item, null);
			holder = new OperatingViewHolder();
			holder.jbView = (TextView) convertView.findViewById(R.id.op_jb);
			holder.pcView = (TextView) convertView.findViewById(R.id.op_pc);
			holder.lcView = (TextView) convertView.findViewById(R.id.op_lc);
			holder.jhView = (TextView) convertView.findViewById(R.id.op_jh);
			holder.wcView = (TextView) convertView.findViewById(R.id.op_wc);
			holder.ysView = (TextView) convertView.findViewById(R.id.op_ys);
			// Runs only for the row being bound when a view is first inflated, not when a view is
			// reused.
			String jb = items.get(position).get("op_jb").toString();
			// The empty check guards substring, which would get a start index of -1 on an empty
			// string and throw.
			String lastChar = jb.isEmpty() ? "" : jb.substring(jb.length() - 1, jb.length());
			if (lastChar.equals("路")) {
				System.out.println("等于路了");
			}
			convertView.setTag(holder);
		} else {
			holder = (OperatingViewHolder) convertView.getTag();
		}
		holder.jbView.setText(items.get(position).get("op_jb").toString());
		holder.pcView.setText(items.get(position).get("op_pc").toString());
		holder.lcView.setText(items.get(position).get("op_lc").toString());
		holder.jhView.setText(items.get(position).get("op_jh").toString());
		holder.wcView.setText(items.get(position).get("op_wc").toString());
		holder.ysView.setText(items.get(position).get("op_ys").toString());
		// The listener is replaced on every bind, not only at inflation, so a recycled row's click
		// carries its current position rather than the one it was built for.
		convertView.findViewById(R.id.ll_item).setOnClickListener(new OperatingItemClickListener(this, position));
		return convertView;
	}

}
