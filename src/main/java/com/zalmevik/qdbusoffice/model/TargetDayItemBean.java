/*
 * Holds one data row of a TargetDayBean: the date as a String, organisation name and IDs, two int
 * ordering fields, and realdata as a double.
 */
package com.zalmevik.qdbusoffice.model;

public class TargetDayItemBean {
	private String DaylyDate;
	private String accorgtype;
	private String orgname;
	private String allorgid;
	/**
	 * orgorder and sortorder are plain ints and nothing here sorts by them, so rows keep the order
	 * the list was filled in. Missing values read as 0.
	 */
	private int orgorder;
	private double realdata;
	private int sortorder;

	public String getAccorgtype() {
		return accorgtype;
	}

	public String getAllorgid() {
		return allorgid;
	}

	public String getDaylyDate() {
		return DaylyDate;
	}

	public String getOrgname() {
		return orgname;
	}

	public int getOrgorder() {
		return orgorder;
	}

	public double getRealdata() {
		return realdata;
	}

	public int getSortorder() {
		return sortorder;
	}

	public void setAccorgtype(String accorgtype) {
		this.accorgtype = accorgtype;
	}

	public void setAllorgid(String allorgid) {
		this.allorgid = allorgid;
	}

	public void setDaylyDate(String daylyDate) {
		DaylyDate = daylyDate;
	}

	public void setOrgname(String orgname) {
		this.orgname = orgname;
	}

	public void setOrgorder(int orgorder) {
		this.orgorder = orgorder;
	}

	public void setRealdata(double realdata) {
		this.realdata = realdata;
	}

	public void setSortorder(int sortorder) {
		this.sortorder = sortorder;
	}
}
