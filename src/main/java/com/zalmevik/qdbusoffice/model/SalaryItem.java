/*
 * One salary line: its name and numeric amount, with getters only.
 */
package com.zalmevik.qdbusoffice.model;

public class SalaryItem {
	private String ItemName;
	private double ItemNum;

	public String getItemName() {
		return ItemName;
	}

	public double getItemNum() {
		return ItemNum;
	}
}
