/*
 * Opens RulesDetailActivity for the tapped rule. It copies the title, content, time, faburen and
 * id from the map item at that position in fragment.items.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class RulesItemClickListener implements AdapterView.OnItemClickListener {
	final RulesListFragment fragment;

	RulesItemClickListener(RulesListFragment fragment) {
		super();
		this.fragment = fragment;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Map<String, Object> item;
		item = fragment.items.get(position);
		Intent intent = new Intent();
		// Concatenating with an empty string turns every value into a String. A missing key
		// therefore arrives as the text "null" rather than as a null extra.
		intent.putExtra("rulesTitle", item.get("newsTitle") + "");
		intent.putExtra("rulesContent", item.get("newsContent") + "");
		intent.putExtra("rulesdatetime", item.get("newsTime") + "");
		intent.putExtra("faburen", item.get("faburen") + "");
		intent.putExtra("ID", item.get("id") + "");
		intent.setClass(fragment.activity, RulesDetailActivity.class);
		fragment.startActivity(intent);
	}
}
