// Stand-in for the tree-list library's adapter, written for this project: it builds the nodes from the beans'
// annotated id (@f), parent id (@h) and label (@g) fields, lists the nodes whose ancestors are open, indents
// each row by its depth, hands a row tap to the node-click listener and highlights the selected row.
package com.a.a.a;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.tree.view.adapter.BaseTreeAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class c<T> extends BaseTreeAdapter {
	protected LayoutInflater c;
	private final List<a> nodes = new ArrayList<a>();
	private final List<a> visible = new ArrayList<a>();

	public c(ListView tree, Context context, List<T> datas, int defaultExpandLevel) throws IllegalAccessException {
		c = LayoutInflater.from(context);
		List<a> all = new ArrayList<a>();
		for (T bean : datas)
			all.add(node(bean));
		for (a n : all)
			for (a p : all)
				if (n != p && n.id != n.pid && p.id == n.pid) {
					n.parent = p;
					p.children.add(n);
					break;
				}
		for (a n : all)
			if (n.parent == null)
				add(n, defaultExpandLevel);
		refresh();
		tree.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (listener != null)
					listener.a(visible.get(position), position);
			}
		});
	}

	private static a node(Object bean) throws IllegalAccessException {
		int id = 0, pid = 0;
		String label = null;
		for (Field field : bean.getClass().getDeclaredFields()) {
			field.setAccessible(true);
			if (field.getAnnotation(f.class) != null)
				id = field.getInt(bean);
			else if (field.getAnnotation(h.class) != null)
				pid = field.getInt(bean);
			else if (field.getAnnotation(g.class) != null)
				label = String.valueOf(field.get(bean));
		}
		return new a(id, pid, label);
	}

	private void add(a n, int expandLevel) {
		n.expanded = n.level() < expandLevel;
		nodes.add(n);
		for (a child : n.children)
			add(child, expandLevel);
	}

	private void refresh() {
		visible.clear();
		for (a n : nodes) {
			boolean open = true;
			for (a p = n.parent; p != null; p = p.parent)
				open &= p.expanded;
			if (open)
				visible.add(n);
		}
		notifyDataSetChanged();
	}

	/** Opens or folds the visible node at position. */
	public void a(int position) {
		a n = visible.get(position);
		if (!n.children.isEmpty()) {
			n.expanded = !n.expanded;
			refresh();
		}
	}

	public abstract View a(a node, int position, View convertView, ViewGroup parent);

	public int getCount() {
		return visible.size();
	}

	public Object getItem(int position) {
		return visible.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		a n = visible.get(position);
		View row = a(n, position, convertView, parent);
		row.setPadding(n.level() * 30, 3, 3, 3);
		row.setBackgroundColor(position == selectedPosition ? Color.rgb(0xB0, 0xC4, 0xDE) : Color.TRANSPARENT);
		return row;
	}
}
