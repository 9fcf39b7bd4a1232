/*
 * Opens RulesDetailActivity for a tapped rule on the general user home page, passing only the
 * title and content read from the adapter's row map.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

/**
 * 首页普通用户规章制度监听器
 *
 */
class IndexRulesItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {
	final IndexPageFragment fragment;

	IndexRulesItemClickListener(IndexPageFragment indexpagefragment) {
		fragment = indexpagefragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		@SuppressWarnings("unchecked")
		final Map<String, String> map = (Map<String, String>) fragment.rulesAdapter
				.getItem(position);
		Intent intent = new Intent();
		// Each value is concatenated with an empty string, so a missing key arrives as the text
		// null instead of a null extra.
		intent.putExtra("rulesTitle", "" + map.get("rulesTitle"));

		intent.putExtra("rulesContent", "" + map.get("rulesContent"));
		intent.setClass(fragment.activity, RulesDetailActivity.class);

		fragment.startActivity(intent);
	}
}
