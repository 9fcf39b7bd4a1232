/*
 * Opens VideoBusDetailActivity for the tapped row of VideoBusFragment and passes only that row's
 * title.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/** A 视频监控 row opens the player with its title. */
class NewsItemClickListener3 implements AdapterView.OnItemClickListener {
	final VideoBusFragment fragment;

	NewsItemClickListener3(VideoBusFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(fragment.activity, VideoBusDetailActivity.class);
		// The position indexes newsMaps directly. A missing title arrives as the text "null".
		intent.putExtra("newsTitle", fragment.newsMaps.get(position).get("newsTitle") + "");
		fragment.startActivity(intent);
	}
}
