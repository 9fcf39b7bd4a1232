/*
 * Adapter for the right menu grid, built like the left menu adapter. It reads MenuInfo entries
 * from the shared list and draws each cell's icon and name: the selected icon and white text for a
 * selected entry, the textbef color otherwise.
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

public class RightMenuAdapter extends BaseAdapter {
	
	private Context mContext;
	private int mResource;
	private List<MenuInfo> objList;
	private LayoutInflater mInflater;

	/**
	 * Keeps the caller's list reference, so the grid reflects that list's current contents
	 * whenever it redraws.
	 */
	public RightMenuAdapter(Context context, List<MenuInfo> mMenuList, int resource) {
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
		return position;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Cells are inflated only when no recycled view is given; the ViewHolder tag then caches
		// the child views for reuse.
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
		// The key goes in its own text view; String.valueOf shows a null key as "null".
		viewHolder.key.setText(String.valueOf(mi.getKey()));

		if (mi.isSelect()) {
			viewHolder.icon.setImageResource(mi.getSelectIconRes());

			viewHolder.text.setTextColor(mContext.getResources().getColor(
					R.color.white));

		} else {
			viewHolder.icon.setImageResource(mi.getIconRes());

			viewHolder.text.setTextColor(mContext.getResources().getColor(R.color.textbef));
		}

		return convertView;
	}

	private class ViewHolder {
		TextView key;
		TextView text;
		ImageView icon;
	}

}
