/*
 * Holds one report item with its orgdata rows, and parses a bare JSON array of such items with
 * Gson. Each item carries IDs, names, a unit, a sort number and two summary strings. Its orgdata
 * list is filled with TargetDayItemBean objects from the nested JSON array.
 */
package com.zalmevik.qdbusoffice.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class TargetDayBean {
	/**
	 * Gson reads this field's declared generic type, so elements of the nested array become
	 * TargetDayItemBean objects. The list stays null if the JSON has no orgdata.
	 */
	private List<TargetDayItemBean> orgdata;
	private String REPORTITEMKIND;
	private String REPORTITEMKINDNAME;
	private String refercol;
	private String REPORTITEMID;
	private String REPORTITEMNAME;
	private double SORTNO;
	private String sumOrgtongbi;
	private String sumOrgrealdata;
	private String REPORTITEMUNIT;

	/**
	 * Unlike the parsers that unwrap RESULT, this expects str itself to be a JSON array. A null
	 * str returns null without calling Gson. Malformed text throws Gson's unchecked
	 * JsonSyntaxException, which is why no throws clause is needed.
	 */
	public static List<TargetDayBean> analysisJson(String str) {
		Gson gson = new Gson();
		List<TargetDayBean> items = null;
		if (str != null) {
			// 对JSON数据进行解析
			items = gson.fromJson(str, new TypeToken<List<TargetDayBean>>() {
			}.getType());
		}
		return items;
	}

	public List<TargetDayItemBean> getOrgdata() {
		return orgdata;
	}

	public String getREPORTITEMID() {
		return REPORTITEMID;
	}

	public String getREPORTITEMKIND() {
		return REPORTITEMKIND;
	}

	public String getREPORTITEMKINDNAME() {
		return REPORTITEMKINDNAME;
	}

	public String getREPORTITEMNAME() {
		return REPORTITEMNAME;
	}

	public String getREPORTITEMUNIT() {
		return REPORTITEMUNIT;
	}

	public String getRefercol() {
		return refercol;
	}

	public double getSORTNO() {
		return SORTNO;
	}

	public String getSumOrgrealdata() {
		return sumOrgrealdata;
	}

	public String getSumOrgtongbi() {
		return sumOrgtongbi;
	}

	public void setOrgdata(List<TargetDayItemBean> orgdata) {
		this.orgdata = orgdata;
	}

	public void setREPORTITEMID(String reportItemId) {
		REPORTITEMID = reportItemId;
	}

	public void setREPORTITEMKIND(String reportItemKind) {
		REPORTITEMKIND = reportItemKind;
	}

	public void setREPORTITEMKINDNAME(String reportItemKindName) {
		REPORTITEMKINDNAME = reportItemKindName;
	}

	public void setREPORTITEMNAME(String reportItemName) {
		REPORTITEMNAME = reportItemName;
	}

	public void setREPORTITEMUNIT(String reportItemUnit) {
		REPORTITEMUNIT = reportItemUnit;
	}

	public void setRefercol(String refercol) {
		this.refercol = refercol;
	}

	public void setSORTNO(double sortNo) {
		SORTNO = sortNo;
	}

	public void setSumOrgrealdata(String sumOrgrealdata) {
		this.sumOrgrealdata = sumOrgrealdata;
	}

	public void setSumOrgtongbi(String sumOrgtongbi) {
		this.sumOrgtongbi = sumOrgtongbi;
	}

}
