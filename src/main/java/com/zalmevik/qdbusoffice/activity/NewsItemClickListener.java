/*
 * Opens NewsDetailActivity for a tapped announcement on the driver home page, copying the title,
 * content, time, publisher and ID from the row map in the fragment's newsData.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

/**
 * 首页司机端公告列表点击监听器
 *
 */
class NewsItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {

	final IndexDriverPageFragment fragment;

	NewsItemClickListener(IndexDriverPageFragment indexdriverpagefragment) {
		fragment = indexdriverpagefragment;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void onItemClick(AdapterView parent, View view, int position, long id) {

		// newsData is the list that BusCompResponseListener fills with these same keys, and the
		// position indexes it directly; an empty-string prefix turns any missing value into the
		// text null.
		Map<String, String> map = (Map) fragment.newsData.get(position);

		Intent intent = new Intent();
		intent.putExtra("newsTitle", "" + map.get("newsTitle"));
		System.out.println("newstitle是" + map.get("newsTitle"));

		intent.putExtra("newsContent", "" + map.get("newsContent"));
		System.out.println("newsContent是" + map.get("newsContent"));

		intent.putExtra("datetime", "" + map.get("newsTime"));
		System.out.println("datetime是" + map.get("newsTime"));

		// The publisher value stored under newFaBu is sent under the extra name newDetial.
		intent.putExtra("newDetial", "" + map.get("newFaBu"));

		intent.putExtra("ID", "" + map.get("id"));

		intent.setClass(fragment.activity, NewsDetailActivity.class);

		fragment.startActivity(intent);
	}
}
