/*
 * Holds a tree row's icon and label views, along with the adapter that created the holder.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class TreeViewHolder {
    final TreeAdapter adapter;
    ImageView icon;
    TextView label;

    TreeViewHolder(TreeAdapter treeAdapter) {
        this.adapter = treeAdapter;
    }
}
