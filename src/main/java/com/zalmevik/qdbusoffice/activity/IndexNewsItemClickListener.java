/*
 * Opens NewsDetailActivity for a tapped announcement on the general user home page, passing only
 * the title and content read from the adapter's row map.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

/**
 * 首页普通用户公告通知监听器
 *
 */
class IndexNewsItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {
	final IndexPageFragment fragment;

	IndexNewsItemClickListener(IndexPageFragment indexpagefragment) {
		fragment = indexpagefragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		@SuppressWarnings("unchecked")
		final Map<String, String> map = (Map<String, String>) fragment.newsAdapter
				.getItem(position);

		Intent intent = new Intent();
		// Each value is concatenated with an empty string, so a missing key arrives as the text
		// null instead of a null extra.
		intent.putExtra("newsTitle", "" + map.get("newsTitle"));

		intent.putExtra("newsContent", "" + map.get("newsContent"));

		intent.setClass(fragment.activity, NewsDetailActivity.class);

		fragment.startActivity(intent);
	}
}
