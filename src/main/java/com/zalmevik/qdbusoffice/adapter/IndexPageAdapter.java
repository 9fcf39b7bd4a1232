/*
 * Shows home-page news rows, each a map, in index_page_list_item rows. Each map is read for
 * newstatus, newsTitle, newDetial and newsTime, and optionally newsContent, on every bind. The new
 * marker's visibility is set first because the title length limit reads it back. Then the title,
 * detail, time and content are written into an IndexPageViewHolder, which is created once per
 * inflated row and kept in the row's tag.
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

/**
 * 首页新闻的适配器
 */
public class IndexPageAdapter extends BaseAdapter {
	Context context = null;
	private List<? extends Map<String, ?>> items;
	private LayoutInflater inflater;

	public IndexPageAdapter(Context context, List<? extends Map<String, ?>> items) {
		this.items = items;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		// The row id is simply its position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IndexPageViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.index_page_list_item, null);
			holder = new IndexPageViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.index_title);
			holder.detail = (TextView) convertView.findViewById(R.id.index_detail);
			holder.newIndicator = (ImageView) convertView.findViewById(R.id.iv_isNew2);
			holder.sendTime = (TextView) convertView.findViewById(R.id.sendtime2);
			convertView.setTag(holder);
		} else {
			holder = (IndexPageViewHolder) convertView.getTag();
		}
		// newstatus "1" hides the marker and "0" shows it. Any other value turns a GONE marker
		// visible and otherwise leaves the marker as it was, which may be the state left by a
		// recycled row.
		if (items.get(position).get("newstatus").equals("1")) {
			holder.newIndicator.setVisibility(View.GONE);
		} else if (items.get(position).get("newstatus").equals("0")) {
			holder.newIndicator.setVisibility(View.VISIBLE);
		} else {
			if (holder.newIndicator.getVisibility() == View.GONE) {
				holder.newIndicator.setVisibility(View.VISIBLE);
			}
		}
		// 显示新标记时标题截得更短
		if (items.get(position).get("newsTitle").toString() == null || items.get(position).get("newsTitle").toString().equals("null") || items.get(position).get("newsTitle").toString().equals("")) {
			// An empty title or the literal text "null" from the data clears the title view
			// instead of showing it.
			holder.title.setText("");
		} else if (holder.newIndicator.getVisibility() == View.VISIBLE && items.get(position).get("newsTitle").toString().length() > 10) {
			// With the marker shown, a title over 10 characters keeps its first 10 plus "...": a
			// 12-character title shows 10 characters and the ellipsis.
			holder.title.setText(new StringBuilder(String.valueOf(items.get(position).get("newsTitle").toString().substring(0, 10))).append("...").toString());
		} else if (items.get(position).get("newsTitle").toString().length() > 13) {
			// Without the marker the limit is 13, so a 12-character title falls through to the
			// last branch and is shown whole.
			holder.title.setText(new StringBuilder(String.valueOf(items.get(position).get("newsTitle").toString().substring(0, 13))).append("...").toString());
		} else {
			holder.title.setText(items.get(position).get("newsTitle").toString());
		}
		holder.detail.setText(items.get(position).get("newDetial").toString());
		holder.sendTime.setText(items.get(position).get("newsTime").toString());
		// newsContent may be absent; a missing key stores "" on the holder, which keeps the text
		// but puts it in no view.
		holder.content = items.get(position).get("newsContent") == null ? "" : items.get(position).get("newsContent").toString();
		return convertView;
	}

}
