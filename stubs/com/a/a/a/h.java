// Stand-in for the tree-list library's field annotation marking a tree node's parent id (a node whose parent id is its own id is a root), written for this project.
package com.a.a.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface h {
}
