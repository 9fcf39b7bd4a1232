/*
 * Runnable that tells the OperatingActivity's refresh view, when run, that its footer load is
 * complete.
 */
package com.zalmevik.qdbusoffice.activity;

/**
 * Ends the pull-up load.
 */
class FooterLoadTask implements Runnable {
	final OperatingActivity activity;

	FooterLoadTask(OperatingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.refreshView.onFooterRefreshComplete();
	}
}
