/*
 * Holds three Strings, WareHouseID, WareHouseName and WareHouseNo, set and read exactly as given
 * with no validation; each is null until its setter runs.
 */
package com.zalmevik.qdbusoffice.model;

public class CangKuBean {
	private String WareHouseID;

	private String WareHouseName;

	private String WareHouseNo;
	
	public String getWareHouseID() {
	    return WareHouseID;
	}
	
	public String getWareHouseName() {
	    return WareHouseName;
	}
	
	public String getWareHouseNo() {
	    return WareHouseNo;
	}
	
	public void setWareHouseID(String WareHouseID) {
	     this.WareHouseID = WareHouseID;
	}
	
	public void setWareHouseName(String WareHouseName) {
	     this.WareHouseName = WareHouseName;
	}
	
	public void setWareHouseNo(String WareHouseNo) {
	     this.WareHouseNo = WareHouseNo;
	}
}
