/*
 * Holds a supplier's ID, name and number as three Strings, each read and set through its own
 * accessor pair; all three stay null until set.
 */
package com.zalmevik.qdbusoffice.model;

public class GongYingShangBean {

	private String SupplierID;
	private String SupplierName;
	private String SupplierNo;

	public  String getSupplierID() {
		return SupplierID;
	}

	public  String getSupplierName() {
		return SupplierName;
	}

	public  String getSupplierNo() {
		return SupplierNo;
	}

	public void setSupplierID(String supplierID) {
		SupplierID = supplierID;
	}

	public void setSupplierName(String supplierName) {
		SupplierName = supplierName;
	}

	public void setSupplierNo(String supplierNo) {
		SupplierNo = supplierNo;
	}

}
