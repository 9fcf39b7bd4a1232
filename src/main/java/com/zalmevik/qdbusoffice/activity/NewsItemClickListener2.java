/*
 * Turns a tap on an announcement row into NewsDetailActivity, copying the row's map values into
 * string extras.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

/** An announcement row opens NewsDetailActivity. */
class NewsItemClickListener2 implements AdapterView.OnItemClickListener {
	final NewsListFragment fragment;

	NewsItemClickListener2(NewsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes newsList directly, so the list must line up with the adapter's rows one
		// to one.
		Map<String, Object> item = fragment.newsList.get(position);
		Intent intent = new Intent();
		// Concatenating with "" turns a missing key into the text "null" rather than a null extra.
		intent.putExtra("newsTitle", item.get("newsTitle") + "");
		intent.putExtra("newsContent", item.get("newsContent") + "");
		// The map key newsTime is sent under the extra name datetime.
		intent.putExtra("datetime", item.get("newsTime") + "");
		intent.putExtra("newDetial", item.get("newDetial") + "");
		intent.putExtra("ID", item.get("id") + "");
		intent.setClass(fragment.activity, NewsDetailActivity.class);
		fragment.startActivity(intent);
	}
}
