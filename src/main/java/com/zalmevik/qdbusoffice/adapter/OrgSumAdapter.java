/*
 * Shows each StockbillOrgSum as an orgsum_item row with its name and its total rounded to two
 * decimals. Rows are reused, but their two TextViews are looked up again on each bind.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.model.StockbillOrgSum;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 材料消耗汇总适配器: one row per org, route or bus with its name and total.
 */
public class OrgSumAdapter extends BaseAdapter {
	private List<StockbillOrgSum> items;
	private LayoutInflater inflater;
	/**
	 * Always gives two decimals and at least one integer digit, so 1234.5 shows as 1234.50 and
	 * 0.456 as 0.46.
	 */
	private DecimalFormat formatter = new DecimalFormat("######0.00");

	public OrgSumAdapter(Context context, List<StockbillOrgSum> items) {
		this.items = items;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		if (convertView == null) {
			// Inflated against the parent without attaching, so the row keeps its layout
			// parameters.
			convertView = inflater.inflate(R.layout.orgsum_item, parent, false);
		}
		((TextView) convertView.findViewById(R.id.op_jb)).setText(items.get(position).getName());
		((TextView) convertView.findViewById(R.id.txt_zonge)).setText(formatter.format(items.get(position).getTotalSum()));
		return convertView;
	}
}
