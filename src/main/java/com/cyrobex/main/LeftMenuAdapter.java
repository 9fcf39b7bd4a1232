/*
 * Adapter for the left menu list. It reads MenuInfo entries from the list it was given, which
 * LeftMenu also keeps and updates, and draws each row with either the selected or the normal icon
 * and text color.
 */
package com.cyrobex.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmevik.hdbusoffice.R;

import java.util.List;

public class LeftMenuAdapter extends BaseAdapter {
	
	private Context mContext;
	private int mResource;
	private List<MenuInfo> objList;
	private LayoutInflater mInflater;

	/**
	 * The list reference is kept, not copied, so changes made by the fragment show up after
	 * notifyDataSetChanged.
	 */
	public LeftMenuAdapter(Context context, List<MenuInfo> mMenuList, int resource) {
		this.mContext = context;
		this.objList = mMenuList;
		this.mResource = resource;
		this.mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return objList.size();
	}

	@Override
	public Object getItem(int position) {
		return objList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions; no stable id is tied to an entry.
		return position;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A new row is inflated only when no recycled view is offered. Its child views are cached
		// in a ViewHolder tag, so recycled rows skip findViewById.
		if (convertView == null) {
			convertView = mInflater.inflate(mResource, parent, false);
			viewHolder = new ViewHolder();
			viewHolder.key = (TextView) convertView
					.findViewById(R.id.key);
			viewHolder.text = (TextView) convertView
					.findViewById(R.id.text);
			viewHolder.icon = (ImageView) convertView
					.findViewById(R.id.icon);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		MenuInfo mi = objList.get(position);

		viewHolder.text.setText(mi.getName());
		// String.valueOf turns a null key into the text "null" instead of failing.
		viewHolder.key.setText(String.valueOf(mi.getKey()));

		if (mi.isSelect()) {
			viewHolder.icon.setImageResource(mi.getSelectIconRes());

			viewHolder.text.setTextColor(mContext.getResources().getColor(
					R.color.white));

		} else {
			viewHolder.icon.setImageResource(mi.getIconRes());

			viewHolder.text.setTextColor(mContext.getResources().getColor(
					R.color.menuselect));

		}

		return convertView;
	}

	private class ViewHolder {
		TextView key;
		TextView text;
		ImageView icon;
	}

}
