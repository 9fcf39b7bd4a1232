/*
 * Holds one monthly indicator row: current-month, year-to-date and prior-year actual, plan and
 * completion-rate figures as doubles, plus the report item's id, name, unit, sort value, kind and
 * its organization id and type. analysisJson turns a response string whose RESULT member is an
 * array into a list of these beans with Gson. The getters and setters only read and write fields,
 * so completion rates are stored as received and never computed from plan and actual.
 */
package com.zalmevik.qdbusoffice.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 月度信息属性
 * 
 */
public class TargetMonthBean {

	/**
	 * prereal has no derived value here; Gson fills it only when the JSON carries a key spelled
	 * exactly prereal, otherwise it stays 0.0.
	 */
	private double prereal;
	// 本月实际
	private double curMonthReal;
	// 本月计划
	private double curMonthPlan;
	// 本月完成率
	private double curMonthFinishRate;
	// 当年累计实际
	private double totalReal;
	// 当年累计完成率
	private double totalFinishRate;
	// 当年累计计划
	private double totalPlan;
	// 上年同期累计实际
	private double totalLastReal;
	// 上年同期累计完成率
	private double totalLastRate;
	// 上年同月实际
	private double curMonthLastReal;
	// 上年同月完成率
	private double curMonthLastRate;
	/**
	 * monthlyDate is a double filled by Gson's double conversion, and an absent key leaves it 0.0;
	 * no date parsing happens in this class.
	 */
	private double monthlyDate;
	/**
	 * 类别id
	 */
	private String REPORTITEMID;
	/**
	 * 类别名称
	 */
	private String REPORTITEMNAME;
	/**
	 * 单位
	 */
	private String REPORTITEMUNIT;
	/**
	 * 排序值
	 */
	private double SORTNO;
	/**
	 * 报表类别
	 */
	private String REPORTITEMKIND;
	/**
	 * 报表类别名称
	 */
	private String REPORTITEMKINDNAME;
	/**
	 * 机构代码
	 */
	private String orgId;
	/**
	 * 机构类型
	 */
	private String orgType;

	/**
	 * 解析json格式
	 */
	public static List<TargetMonthBean> analysisJson(String texts)
			throws JSONException {
		// Throws JSONException if texts is not a JSON object; get then throws JSONException when
		// RESULT is absent, and the cast throws ClassCastException when RESULT holds something
		// other than an array.
		JSONObject jsonObject = new JSONObject(texts);
		JSONArray jsonArray = (JSONArray) jsonObject.get("RESULT");
		Gson gson = new Gson();
		List<TargetMonthBean> workplans = null;
		if (jsonArray != null) {
			// The array is re-serialized and handed to Gson, whose anonymous TypeToken subclass
			// keeps the element type List<TargetMonthBean> at run time so beans are built instead
			// of generic maps. Keys must match field names exactly:
			// {"REPORTITEMID":"7","curMonthReal":12.5} yields one bean with those two fields set,
			// every other double at 0.0 and every other string null, and an empty array yields an
			// empty list.
			workplans = gson.fromJson(jsonArray.toString(),
					new TypeToken<List<TargetMonthBean>>() {
					}.getType());
		}
		return workplans;
	}

	public double getCurMonthFinishRate() {
		return curMonthFinishRate;
	}

	public double getCurMonthLastRate() {
		return curMonthLastRate;
	}

	public double getCurMonthLastReal() {
		return curMonthLastReal;
	}

	public double getCurMonthPlan() {
		return curMonthPlan;
	}

	public double getCurMonthReal() {
		return curMonthReal;
	}

	public double getMonthlyDate() {
		return monthlyDate;
	}

	public String getOrgId() {
		return orgId;
	}

	public String getOrgType() {
		return orgType;
	}

	public double getPrereal() {
		return prereal;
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

	public double getSORTNO() {
		return SORTNO;
	}

	public double getTotalFinishRate() {
		return totalFinishRate;
	}

	public double getTotalLastRate() {
		return totalLastRate;
	}

	public double getTotalLastReal() {
		return totalLastReal;
	}

	public double getTotalPlan() {
		return totalPlan;
	}

	public double getTotalReal() {
		return totalReal;
	}

	public void setCurMonthFinishRate(double curMonthFinishRate) {
		this.curMonthFinishRate = curMonthFinishRate;
	}

	public void setCurMonthLastRate(double curMonthLastRate) {
		this.curMonthLastRate = curMonthLastRate;
	}

	public void setCurMonthLastReal(double curMonthLastReal) {
		this.curMonthLastReal = curMonthLastReal;
	}

	public void setCurMonthPlan(double curMonthPlan) {
		this.curMonthPlan = curMonthPlan;
	}

	public void setCurMonthReal(double curMonthReal) {
		this.curMonthReal = curMonthReal;
	}

	public void setMonthlyDate(double monthlyDate) {
		this.monthlyDate = monthlyDate;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public void setOrgType(String orgType) {
		this.orgType = orgType;
	}

	public void setPrereal(double prereal) {
		this.prereal = prereal;
	}

	/**
	 * Field names double as the JSON keys Gson reads, which is why REPORTITEMID and its siblings
	 * stay upper-case; renaming a field changes which key fills it. The lower-case parameter
	 * differs from the field name, so the assignment needs no this.
	 */
	public void setREPORTITEMID(String reportitemid) {
		REPORTITEMID = reportitemid;
	}

	public void setREPORTITEMKIND(String reportitemkind) {
		REPORTITEMKIND = reportitemkind;
	}

	public void setREPORTITEMKINDNAME(String reportitemkindname) {
		REPORTITEMKINDNAME = reportitemkindname;
	}

	public void setREPORTITEMNAME(String reportitemname) {
		REPORTITEMNAME = reportitemname;
	}

	public void setREPORTITEMUNIT(String reportitemunit) {
		REPORTITEMUNIT = reportitemunit;
	}

	public void setSORTNO(double sortno) {
		SORTNO = sortno;
	}

	public void setTotalFinishRate(double totalFinishRate) {
		this.totalFinishRate = totalFinishRate;
	}

	public void setTotalLastRate(double totalLastRate) {
		this.totalLastRate = totalLastRate;
	}

	public void setTotalLastReal(double totalLastReal) {
		this.totalLastReal = totalLastReal;
	}

	public void setTotalPlan(double totalPlan) {
		this.totalPlan = totalPlan;
	}

	public void setTotalReal(double totalReal) {
		this.totalReal = totalReal;
	}
}
