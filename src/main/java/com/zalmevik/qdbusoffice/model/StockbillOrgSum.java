/*
 * Holds totals as a tree. Each node has ID, Name, ParentID, Type and a TotalSum, and listSum holds
 * child nodes of the same type, nesting to any depth.
 */
package com.zalmevik.qdbusoffice.model;

import java.util.List;

public class StockbillOrgSum {
	private String ID;
	private String Name;
	private String ParentID;
	private String Type;
	private double TotalSum;
	/**
	 * Null until set, so a walk over the tree must treat a null listSum as a leaf. TotalSum is
	 * never recomputed from the children.
	 */
	private List<StockbillOrgSum> listSum;

	public String getID() {
		return ID;
	}

	public List<StockbillOrgSum> getListSum() {
		return listSum;
	}

	public String getName() {
		return Name;
	}

	public String getParentID() {
		return ParentID;
	}

	public double getTotalSum() {
		return TotalSum;
	}

	public String getType() {
		return Type;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public void setListSum(List<StockbillOrgSum> listSum) {
		this.listSum = listSum;
	}

	public void setName(String name) {
		Name = name;
	}

	public void setParentID(String parentID) {
		ParentID = parentID;
	}

	public void setTotalSum(double totalSum) {
		TotalSum = totalSum;
	}

	public void setType(String type) {
		Type = type;
	}
}
