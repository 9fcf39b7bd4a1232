/*
 * When the search box's clear control empties the text, the item selection activity goes back to
 * its cached items through showCachedItems.
 */
package com.zalmevik.qdbusoffice.activity;

import com.zalmevik.qdbusoffice.util.CleanableEditText;
import com.zalmevik.qdbusoffice.util.TextCleanListener;

// 根据组织选择指标:输入搜索时X清空
class MonitorItemClearListener implements TextCleanListener {
	final MonitorItemSelectActivity activity;

	MonitorItemClearListener(MonitorItemSelectActivity itemSelectActivity) {
		activity = itemSelectActivity;
	}

	public void onTextCleaned(CleanableEditText cleanableedittext) {
		activity.showCachedItems();
	}
}
