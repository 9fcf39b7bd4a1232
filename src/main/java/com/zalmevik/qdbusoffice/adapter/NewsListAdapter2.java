/*
 * Renders news rows from a list of string-keyed maps into the news_list_item layout. When no
 * recycled view is supplied, getView inflates a row and looks up its title, detail and indicator
 * views once, keeping them in a NewsViewHolder stored as the view's tag. On every call it sets the
 * title and detail from the map at that position and stores that map's content text on the holder.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmevik.hdbusoffice.R;

import java.util.List;
import java.util.Map;

public class NewsListAdapter2 extends BaseAdapter {

	Context context = null;
	private List<? extends Map<String, ?>> items;
	private LayoutInflater inflater;
	
	public NewsListAdapter2(Context context,
			List<? extends Map<String, ?>> items) {
		super();
		this.items = items;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		NewsViewHolder holder;
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.news_list_item, null);
			holder= new NewsViewHolder();
			holder.title=(TextView) convertView.findViewById(R.id.index_title);
			holder.detail=(TextView) convertView.findViewById(R.id.index_detail);
			holder.indicator=(ImageView) convertView.findViewById(R.id.iv_indicator);
			convertView.setTag(holder);
		}else{
			holder= (NewsViewHolder) convertView.getTag();
		}
			
		// newsTitle and newsDetail are converted with toString, so each map needs non-null values
		// for both keys; newsContent may be absent and then falls back to the empty string.
		holder.title.setText(items.get(position).get("newsTitle").toString());
		holder.detail.setText(items.get(position).get("newsDetail").toString());
		holder.content=items.get(position).get("newsContent")==null?"":items.get(position).get("newsContent").toString();
		return convertView;
	}

}
