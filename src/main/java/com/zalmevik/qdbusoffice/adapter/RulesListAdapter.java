/*
 * Lists entries from maps, showing a title shortened to fit, a detail line, a time and a marker
 * driven by newstatus. getView inflates rules_list_item for a new row and caches its views in a
 * RulesListViewHolder tag; recycled rows reuse that holder. The marker's visibility is set first,
 * because the title's cut length depends on it.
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

public class RulesListAdapter extends BaseAdapter {
	Context context = null;
	private List<? extends Map<String, ?>> items;
	private LayoutInflater inflater;

	/*
	 * Constructor Context 属性必须设置
	 */
	public RulesListAdapter(Context context,
			List<? extends Map<String, ?>> items) {
		this.items = items;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	

	public View getView(int position, View convertView, ViewGroup parent) {
		RulesListViewHolder holder = null;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.rules_list_item, null);
			holder = new RulesListViewHolder();
			holder.titleView = (TextView) convertView
					.findViewById(R.id.index_title);
			holder.detailView = (TextView) convertView
					.findViewById(R.id.index_detail);
			holder.indicatorView = (ImageView) convertView
					.findViewById(R.id.iv_indicator);
			holder.newIndicatorView = (ImageView) convertView
					.findViewById(R.id.iv_isNew);
			holder.timeView=(TextView) convertView.findViewById(R.id.sendtime3);
			convertView.setTag(holder);
		} else {
			holder = (RulesListViewHolder) convertView.getTag();

		}
		//请求接收新消息识别逻辑
		if (items.get(position).get("newstatus").equals("1")) {
			// newstatus must be present, since equals is called on its value; 1 hides the marker
			// and 0 shows it.
			holder.newIndicatorView.setVisibility(View.GONE);
		} else if (items.get(position).get("newstatus").equals("0")) {
			holder.newIndicatorView.setVisibility(View.VISIBLE);
		} else if (holder.newIndicatorView.getVisibility() == View.GONE) {
			// For any other newstatus, a marker left hidden by a recycled row is made visible and
			// a visible one stays as is, so the marker shows either way.
			holder.newIndicatorView.setVisibility(View.VISIBLE);
		}
		
		// A title equal to the text null or empty is shown blank. The key itself must be present,
		// because toString is called on its value.
		if (items.get(position).get("newsTitle").toString() != null
				&& !items.get(position).get("newsTitle").toString().equals("null")&&!items.get(position).get("newsTitle").toString().equals("")) {
			// With the marker shown, titles over 10 characters are
			// cut to 10 plus "..."; otherwise the cut is at 13. For example, a 15-character title
			// shows its first 10 characters plus "..." when the marker is visible.
			if (holder.newIndicatorView.getVisibility() == View.VISIBLE
					&& items.get(position).get("newsTitle").toString().length() > 10) {
				holder.titleView.setText(new StringBuilder(items.get(position)
						.get("newsTitle").toString().substring(0, 10)).append(
						"...").toString());
			} else {
				// Without the marker the limit is 13, so a 20-character title shows its first 13
				// characters plus ..., while a 13-character title shows whole.
				if(items.get(position).get("newsTitle").toString().length()>13){
					holder.titleView.setText(new StringBuilder(items.get(position)
							.get("newsTitle").toString().substring(0, 13)).append(
							"...").toString());
				}else{
					holder.titleView.setText(items.get(position).get("newsTitle")
							.toString());
				}
				
			}
		} else {
			holder.titleView.setText("");
		}

		// Joining with an empty string shows a missing newDetial or newsTime value as the text
		// null instead of throwing.
		holder.detailView.setText(items.get(position).get("newDetial") + "");

		holder.timeView.setText(items.get(position).get("newsTime") + "");
		// A missing newsContent is stored as an empty string in the row's holder.
		holder.content = items.get(position).get("newsContent") == null ? ""
				: items.get(position).get("newsContent").toString();

		return convertView;
	}
}
