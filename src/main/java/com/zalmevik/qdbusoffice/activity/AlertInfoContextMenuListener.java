/*
 * Holds a reference to AlertInfoListActivity and is registered as its context-menu creation
 * callback; the onCreateContextMenu body is empty, so it adds no menu items.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.ContextMenu;
import android.view.View;

/**
 * 上下文菜单创建Listener
 */
class AlertInfoContextMenuListener implements View.OnCreateContextMenuListener {

	final AlertInfoListActivity activity;
	
	AlertInfoContextMenuListener(AlertInfoListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,	ContextMenu.ContextMenuInfo menuInfo) {
		
	}

}
