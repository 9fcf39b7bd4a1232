package com.zalmevik.qdbusoffice.activity;

import com.ab.view.pullview.AbPullToRefreshView;

/** A footer pull-up loads the next page of announcements. */
class FooterLoadListener implements AbPullToRefreshView.OnFooterLoadListener {
	final NewsListFragment fragment;

	FooterLoadListener(NewsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFooterLoad(AbPullToRefreshView view) {
		fragment.loadNextPage();
	}
}
