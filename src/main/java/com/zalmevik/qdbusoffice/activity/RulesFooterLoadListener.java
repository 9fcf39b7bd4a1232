/*
 * Forwards the pull-to-refresh view's footer-load gesture to RulesListFragment.loadNextPage; the
 * view argument is not used.
 */
package com.zalmevik.qdbusoffice.activity;

import com.ab.view.pullview.AbPullToRefreshView;

class RulesFooterLoadListener implements AbPullToRefreshView.OnFooterLoadListener {
	final RulesListFragment fragment;

	RulesFooterLoadListener(RulesListFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onFooterLoad(AbPullToRefreshView view) {
		fragment.loadNextPage();
	}
}
