/*
 * Binds news maps to news_list_item rows. Each map is read for newstatus, newsTitle, newsTime and
 * newDetial, and optionally newsContent. getView sets the new icon's visibility first because the
 * title length limit reads it back. It then fills the title, the time, a publisher line and the
 * holder's content string. Views are looked up once per inflated row and kept in a
 * NewsListViewHolder tag.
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
 * 新闻列表的适配器
 */
public class NewsListAdapter extends BaseAdapter {
	Context context = null;
	private List<? extends Map<String, ?>> items;
	private LayoutInflater inflater;

	public NewsListAdapter(Context context, List<? extends Map<String, ?>> items) {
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
		// The row id is its position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NewsListViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.news_list_item, null);
			holder = new NewsListViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.index_title);
			holder.detail = (TextView) convertView.findViewById(R.id.index_detail);
			holder.time = (TextView) convertView.findViewById(R.id.sendtime);
			holder.indicator = (ImageView) convertView.findViewById(R.id.iv_indicator);
			holder.newIcon = (ImageView) convertView.findViewById(R.id.iv_new);
			convertView.setTag(holder);
		} else {
			holder = (NewsListViewHolder) convertView.getTag();
		}
		// newstatus "1" hides the new icon and "0" shows it. Any other value makes a GONE icon
		// visible and otherwise leaves the icon as a recycled row left it.
		if (items.get(position).get("newstatus").equals("1")) {
			holder.newIcon.setVisibility(View.GONE);
		} else if (items.get(position).get("newstatus").equals("0")) {
			holder.newIcon.setVisibility(View.VISIBLE);
		} else {
			if (holder.newIcon.getVisibility() == View.GONE) {
				holder.newIcon.setVisibility(View.VISIBLE);
			}
		}
		// 显示新标记时标题截得更短
		if (items.get(position).get("newsTitle").toString() == null || items.get(position).get("newsTitle").toString().equals("null") || items.get(position).get("newsTitle").toString().equals("")) {
			// An empty title or the literal text "null" clears the title view.
			holder.title.setText("");
		} else if (holder.newIcon.getVisibility() == View.VISIBLE && items.get(position).get("newsTitle").toString().length() > 10) {
			// With the icon visible, titles over 10 characters are cut to 10 plus "...", so 12
			// characters become 10 and the ellipsis.
			holder.title.setText(new StringBuilder(String.valueOf(items.get(position).get("newsTitle").toString().substring(0, 10))).append("...").toString());
		} else if (items.get(position).get("newsTitle").toString().length() > 13) {
			// Without the icon the cut happens above 13 characters; a 12-character title here
			// reaches the last branch unchanged.
			holder.title.setText(new StringBuilder(String.valueOf(items.get(position).get("newsTitle").toString().substring(0, 13))).append("...").toString());
		} else {
			holder.title.setText(items.get(position).get("newsTitle").toString());
		}
		// Concatenating with "" turns a missing newsTime into the text "null" rather than
		// throwing.
		holder.time.setText("" + items.get(position).get("newsTime"));
		// Prefixes the publisher label, so newDetial "X" shows as 发布人 :X.
		holder.detail.setText("发布人 :" + items.get(position).get("newDetial"));
		// A missing newsContent stores "" on the holder; the text is kept but not put into any
		// view.
		holder.content = items.get(position).get("newsContent") == null ? "" : items.get(position).get("newsContent").toString();
		return convertView;
	}

}
