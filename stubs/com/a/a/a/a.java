// Stand-in for the tree-list library's node, written for this project.
package com.a.a.a;

import java.util.ArrayList;
import java.util.List;

public class a {
	final int id;
	final int pid;
	final String name;
	a parent;
	final List<a> children = new ArrayList<a>();
	boolean expanded;

	a(int id, int pid, String name) {
		this.id = id;
		this.pid = pid;
		this.name = name;
	}

	/** The icon: -1 for a leaf, 0 for a node with children. */
	public int a() {
		return children.isEmpty() ? -1 : 0;
	}

	public int b() {
		return id;
	}

	public String d() {
		return name;
	}

	/** Whether the node's children show. */
	public boolean e() {
		return expanded;
	}

	int level() {
		return parent == null ? 0 : parent.level() + 1;
	}
}
