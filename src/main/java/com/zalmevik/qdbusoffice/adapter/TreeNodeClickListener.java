/*
 * When a tree row's icon is clicked, logs a message at error level and then passes the row's
 * position to the adapter's a method.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.util.Log;
import android.view.View;

class TreeNodeClickListener implements View.OnClickListener {
    final TreeAdapter adapter;
    private final int position;

    TreeNodeClickListener(TreeAdapter treeAdapter, int position) {
        this.adapter = treeAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Log.e("success", "返回成功");
        adapter.a(position);

    }
}
