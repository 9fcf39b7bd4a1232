/*
 * Flat holder for one record of fourteen String fields, read and written only through plain
 * getters and setters. Every field, including Factcost, Comeindate, Reportdate and Finishdate, is
 * text, so no number or date parsing or format check happens here and callers get back exactly
 * what was set. Each field starts as null, and setters accept null.
 */
package com.zalmevik.qdbusoffice.model;

public class BZWorkorderInfo {

	private String Busname; 

	/**
	 * Field names mix lower-case spellings (caretype, level, mendtype) with capitalised ones, but
	 * every accessor capitalises, e.g. caretype is reached through getCaretype and setCaretype.
	 */
	private String caretype; 

	private String Checkview; 

	private String level; 

	private String Comeindate; 

	private String Createtype; 

	private String Factcost; 

	private String Finishdate; 

	private String mendtype; 

	private String Notes; 

	private String OrderNo; 

	private String Orgname; 

	private String Reportdate; 

	private String Status; 

	public String getBusname() {
		return Busname;
	}

	public String getCaretype() {
		return caretype;
	}

	public String getCheckview() {
		return Checkview;
	}

	public String getComeindate() {
		return Comeindate;
	}

	public String getCreatetype() {
		return Createtype;
	}

	/**
	 * Returns the stored text as is; a caller doing arithmetic must parse it and deal with null or
	 * non-numeric text itself.
	 */
	public String getFactcost() {
		return Factcost;
	}

	public String getFinishdate() {
		return Finishdate;
	}

	public String getLevel() {
		return level;
	}

	public String getMendtype() {
		return mendtype;
	}

	public String getNotes() {
		return Notes;
	}

	public String getOrderNo() {
		return OrderNo;
	}

	public String getOrgname() {
		return Orgname;
	}

	public String getReportdate() {
		return Reportdate;
	}

	public String getStatus() {
		return Status;
	}

	public void setBusname(String Busname) {
		this.Busname = Busname;
	}

	public void setCaretype(String caretype) {
		this.caretype = caretype;
	}

	public void setCheckview(String Checkview) {
		this.Checkview = Checkview;
	}

	public void setComeindate(String Comeindate) {
		this.Comeindate = Comeindate;
	}

	public void setCreatetype(String Createtype) {
		this.Createtype = Createtype;
	}

	public void setFactcost(String Factcost) {
		this.Factcost = Factcost;
	}

	public void setFinishdate(String Finishdate) {
		this.Finishdate = Finishdate;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setMendtype(String mendtype) {
		this.mendtype = mendtype;
	}

	public void setNotes(String Notes) {
		this.Notes = Notes;
	}

	public void setOrderNo(String OrderNo) {
		this.OrderNo = OrderNo;
	}

	public void setOrgname(String Orgname) {
		this.Orgname = Orgname;
	}

	public void setReportdate(String Reportdate) {
		this.Reportdate = Reportdate;
	}

	public void setStatus(String Status) {
		this.Status = Status;
	}

}
