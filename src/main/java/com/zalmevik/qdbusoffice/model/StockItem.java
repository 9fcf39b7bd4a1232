/*
 * Holds one stock item row as Strings: material number and name, StandardInfo, Price, Num,
 * TotalSum, supplier name and warehouse name. Unlike StcokSum, it has Price and StandardInfo but
 * no warehouse or supplier ID, so rows can be matched to those only by name.
 */
package com.zalmevik.qdbusoffice.model;

public class StockItem {
	private String MaterialNo;
	private String MaterialName;
	private String StandardInfo;
	/**
	 * Price, Num and TotalSum are kept as text, and nothing here computes TotalSum as Price times
	 * Num.
	 */
	private String Price;
	private String TotalSum;
	private String SupplierName;
	private String WareHouseName;
	private String Num;

	public String getMaterialName() {
		return MaterialName;
	}

	public String getMaterialNo() {
		return MaterialNo;
	}

	public String getNum() {
		return Num;
	}

	public String getPrice() {
		return Price;
	}

	public String getStandardInfo() {
		return StandardInfo;
	}

	public String getSupplierName() {
		return SupplierName;
	}

	public String getTotalSum() {
		return TotalSum;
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

	public void setPrice(String price) {
		Price = price;
	}

	public void setStandardInfo(String standardInfo) {
		StandardInfo = standardInfo;
	}

	public void setSupplierName(String supplierName) {
		SupplierName = supplierName;
	}

	public void setTotalSum(String totalSum) {
		TotalSum = totalSum;
	}

	public void setWareHouseName(String wareHouseName) {
		WareHouseName = wareHouseName;
	}
}
