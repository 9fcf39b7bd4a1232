// Stand-in for the tree-list library's adapter base (its plain name; com.a.a.a.c extends it), written for
// this project: it keeps the node-click listener and the highlighted row.
package com.tree.view.adapter;

import android.widget.BaseAdapter;

public abstract class BaseTreeAdapter extends BaseAdapter {
	protected com.a.a.a.e listener;
	protected int selectedPosition = -1;

	public void setOnTreeNodeClickListener(com.a.a.a.e listener) {
		this.listener = listener;
	}

	/** Highlights the visible row at position (-1: none). */
	public void setSelectedPosition(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}
}
