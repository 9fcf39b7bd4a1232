/*
 * Context-menu hook for RealTimeStatisListActivity. onCreateContextMenu adds no items and keeps
 * the activity reference without using it.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.ContextMenu;
import android.view.View;

class ContextMenuListener implements View.OnCreateContextMenuListener {
    final RealTimeStatisListActivity activity;

    ContextMenuListener(RealTimeStatisListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {

    }
}
