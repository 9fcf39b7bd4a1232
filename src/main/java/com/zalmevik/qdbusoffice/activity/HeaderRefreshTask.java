/*
 * Runnable that tells the OperatingActivity's refresh view, when run, that its header refresh is
 * complete.
 */
package com.zalmevik.qdbusoffice.activity;

/**
 * Ends the pull-down refresh.
 */
class HeaderRefreshTask implements Runnable {
	final OperatingActivity activity;

	HeaderRefreshTask(OperatingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.refreshView.onHeaderRefreshComplete();
	}
}
