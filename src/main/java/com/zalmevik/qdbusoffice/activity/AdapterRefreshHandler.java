/*
 * Handler that, on message what 1, makes the gridAdapter held by the adapter's activity redraw.
 * ImageLoadTask sends these messages from its worker thread, so the redraw runs on this handler's
 * looper thread.
 */
package com.zalmevik.qdbusoffice.activity;

import android.os.Handler;
import android.os.Message;

class AdapterRefreshHandler extends Handler {
    final PublishedGridAdapter adapter;

    AdapterRefreshHandler(PublishedGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                adapter.activity.gridAdapter.notifyDataSetChanged();
                break;
        }
        super.handleMessage(msg);
    }
}
