/*
 * Every column is a String, so amounts and ratios arrive as text and must be parsed before any
 * arithmetic. With no setters or constructor, a field stays null unless reflection, such as Gson's
 * JSON parsing, fills it.
 */
package com.zalmevik.qdbusoffice.model;

/** One row of the daily revenue table: the level (org, team or route) and its figures. */
public class RevenueDailyInfo {
	/**
	 * id identifies the row, and opjb holds the level's name, as the second column does in
	 * OperatingModel.
	 */
	private String id;
	private String opjb;
	private String re_income;
	private String re_yl;
	private String re_icsr;
	private String re_cgl;
	private String re_dkylbl;
	private String re_xjsrbl;
	private String re_yrspxj;
	private String re_yrspyl;
	private String re_wrspxj;

	public String getId() {
		return id;
	}

	public String getOpjb() {
		return opjb;
	}

	public String getRe_income() {
		return re_income;
	}

	public String getRe_yl() {
		return re_yl;
	}

	public String getRe_icsr() {
		return re_icsr;
	}

	public String getRe_cgl() {
		return re_cgl;
	}

	public String getRe_dkylbl() {
		return re_dkylbl;
	}

	public String getRe_xjsrbl() {
		return re_xjsrbl;
	}

	public String getRe_yrspxj() {
		return re_yrspxj;
	}

	public String getRe_yrspyl() {
		return re_yrspyl;
	}

	public String getRe_wrspxj() {
		return re_wrspxj;
	}
}
