/*
 * Holds a stock summary row: the warehouse and the supplier each by ID and name, the material by
 * number and name, plus Num and TotalSum.
 */
package com.zalmevik.qdbusoffice.model;

public class StcokSum {
	private String WareHouseName;
	private String WareHouseID;
	private String MaterialNo;
	private String MaterialName;
	/**
	 * Num and TotalSum are Strings, not numbers. Totalling rows or comparing quantities needs
	 * parsing by the caller, which must also handle null or non-numeric text, and no method checks
	 * that TotalSum matches Num.
	 */
	private String Num;
	private String TotalSum;
	private String SupplierName;
	private String SupplierID;

	public String getMaterialName() {
		return MaterialName;
	}

	public String getMaterialNo() {
		return MaterialNo;
	}

	public String getNum() {
		return Num;
	}

	public String getSupplierID() {
		return SupplierID;
	}

	public String getSupplierName() {
		return SupplierName;
	}

	public String getTotalSum() {
		return TotalSum;
	}

	public String getWareHouseID() {
		return WareHouseID;
	}

	public String getWareHouseName() {
		return WareHouseName;
	}

	public void setMaterialName(String materialName) {
		MaterialName = materialName;
	}

	public void setMaterialNo(String materialNo) {
		MaterialNo = materialNo;
	}

	public void setNum(String num) {
		Num = num;
	}

	public void setSupplierID(String supplierID) {
		SupplierID = supplierID;
	}

	public void setSupplierName(String supplierName) {
		SupplierName = supplierName;
	}

	public void setTotalSum(String totalSum) {
		TotalSum = totalSum;
	}

	public void setWareHouseID(String wareHouseID) {
		WareHouseID = wareHouseID;
	}

	public void setWareHouseName(String wareHouseName) {
		WareHouseName = wareHouseName;
	}
}
