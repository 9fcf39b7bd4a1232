package com.zalmevik.qdbusoffice.activity;

import com.ab.view.pullview.AbPullToRefreshView;

/** A header pull-down reloads the first page of announcements. */
class HeaderRefreshListener implements AbPullToRefreshView.OnHeaderRefreshListener {
	final NewsListFragment fragment;

	HeaderRefreshListener(NewsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onHeaderRefresh(AbPullToRefreshView view) {
		fragment.loadFirstPage();
	}
}
