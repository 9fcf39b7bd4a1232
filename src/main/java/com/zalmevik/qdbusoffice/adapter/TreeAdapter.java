/*
 * Renders tree rows on top of the base class com.a.a.a.c, passing the list view, context, data and
 * starting expand level straight to its constructor. The row method inflates list_tree_item_layout
 * only when no recycled row is given and caches the icon and label in a TreeViewHolder tag. The
 * icon's visibility, image and padding are chosen from what the node returns. A click on the icon
 * passes the row position back to this adapter.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalmevik.hdbusoffice.R;

import java.util.List;

public class TreeAdapter<T> extends com.a.a.a.c<T> {

	public TreeAdapter(ListView mTree, Context context, List<T> datas,
			int defaultExpandLevel) throws IllegalAccessException {
		super(mTree, context, datas, defaultExpandLevel);
	}

	@Override
	public View a(com.a.a.a.a node, int position,
			View convertView, ViewGroup parent) {

		TreeViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = c.inflate(R.layout.list_tree_item_layout,
					parent, false);

			viewHolder = new TreeViewHolder(this);
			viewHolder.icon = (ImageView) convertView
					.findViewById(R.id.id_treenode_icon);
			viewHolder.icon.setMinimumWidth(40);
			viewHolder.icon.setMinimumHeight(40);
			viewHolder.label = (TextView) convertView
					.findViewById(R.id.id_treenode_label);
			convertView.setTag(viewHolder);

		} else {
			viewHolder = (TreeViewHolder) convertView.getTag();
		}

		// 节点没有图标时隐藏图片
		if (node.a() == -1) {
			viewHolder.icon.setVisibility(View.INVISIBLE);
		} else {
			viewHolder.icon.setVisibility(View.VISIBLE);
			// When node.e() is true, the icon is the down triangle with 30 horizontal and 40
			// vertical padding. Otherwise it is the right triangle with the reverse, 40 and 30.
			if (node.e()) {
				viewHolder.icon.setImageResource(R.drawable.triangle_down);
				viewHolder.icon.setPadding(30,40,30,40);
			} else {
				viewHolder.icon.setImageResource(R.drawable.triangle_right);
				viewHolder.icon.setPadding(40,30,40,30);
			}
		}

		viewHolder.label.setText(node.d());
		System.out.println("得到的note名称是" + node.d());
	// A new listener is bound on every call, so a recycled icon reports the position it currently
	// shows.
	viewHolder.icon.setOnClickListener(new TreeNodeClickListener(
                this, position));

		return convertView;
	}

}
