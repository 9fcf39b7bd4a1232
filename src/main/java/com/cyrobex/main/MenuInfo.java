/*
 * Plain mutable holder for one menu row, filled through setters and read back through getters. It
 * does no parsing or checks itself, so every field stays at its Java default (0, null, false)
 * until it is set.
 */
package com.cyrobex.main;

/**
 * One menu row: "icon|selectedIcon|name|key" of the menu arrays, key being the class it opens.
 */
public class MenuInfo {
	private int iconRes;
	private int selectIconRes;
	private String name;
	private String key;
	private boolean select;

	public int getIconRes() {
		return iconRes;
	}

	public void setIconRes(int iconRes) {
		this.iconRes = iconRes;
	}

	public int getSelectIconRes() {
		return selectIconRes;
	}

	public void setSelectIconRes(int selectIconRes) {
		this.selectIconRes = selectIconRes;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}
}
