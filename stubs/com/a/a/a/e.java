// Stand-in for the tree-list library's node-click listener, written for this project.
package com.a.a.a;

public interface e {
	void a(a node, int position);
}
