/*
 * Long-press menu creator tied to a MileageSituationListActivity; onCreateContextMenu adds no
 * items, so any context menu it handles stays empty.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.ContextMenu;
import android.view.View;

// 里程监控件对ListView长按监听
class MileageListContextMenuListener implements View.OnCreateContextMenuListener {
	final MileageSituationListActivity activity;

	MileageListContextMenuListener(MileageSituationListActivity mileagesituationlistactivity) {
		activity = mileagesituationlistactivity;
	}

	public void onCreateContextMenu(ContextMenu contextmenu, View view,
			ContextMenu.ContextMenuInfo contextmenuinfo) {
	}
}
