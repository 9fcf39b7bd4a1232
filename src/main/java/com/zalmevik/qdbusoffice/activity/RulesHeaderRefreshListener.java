/*
 * Forwards the pull-to-refresh view's header-refresh gesture to RulesListFragment.refresh; the
 * view argument is not used.
 */
package com.zalmevik.qdbusoffice.activity;

import com.ab.view.pullview.AbPullToRefreshView;

class RulesHeaderRefreshListener implements AbPullToRefreshView.OnHeaderRefreshListener {
	final RulesListFragment fragment;

	RulesHeaderRefreshListener(RulesListFragment fragment) {
		super();
		this.fragment = fragment;

	}

	@Override
	public void onHeaderRefresh(AbPullToRefreshView view) {
		fragment.refresh();
	}
}
