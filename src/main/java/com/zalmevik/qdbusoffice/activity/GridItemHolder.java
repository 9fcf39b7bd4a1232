/*
 * View holder stored as a grid cell's tag, so PublishedGridAdapter.getView can reuse the cell's
 * ImageView without another lookup.
 */
package com.zalmevik.qdbusoffice.activity;

import android.widget.ImageView;

public class GridItemHolder {
    public GridItemHolder(PublishedGridAdapter adapter) {
        this.adapter = adapter;
    }

    public ImageView image;
    final PublishedGridAdapter adapter;
}
