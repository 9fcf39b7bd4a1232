/*
 * Holds one indicator type: its kind id, display name and a numeric sequence value. analysisJson
 * parses the RESULT array of a response string into these beans with Gson, in the same way as
 * TargetMonthBean.
 */
package com.zalmevik.qdbusoffice.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 指标类型属性
 * 
 */
public class TargetTypeBean {

	/**
	 *  指标类型id
	 */
	private String REPORTITEMKIND;
	/**
	 *   指标类型名称
	 */
	private String REPORTITEMKINDNAME;
	/**
	 *   序号
	 */
	private double SEQUENCE;
	
	/**
	 * 解析json格式
	 */
	public static List<TargetTypeBean> analysisJson(String texts)
			throws JSONException {
		JSONObject jsonObject = new JSONObject(texts);
		JSONArray jsonArray = (JSONArray) jsonObject.get("RESULT");
		Gson gson = new Gson();
		List<TargetTypeBean> workplans = null;
		if (jsonArray != null) {
			// Keys must match the upper-case field names exactly; an absent SEQUENCE leaves 0.0
			// and an absent name leaves null.
			workplans = gson.fromJson(jsonArray.toString(),
					new TypeToken<List<TargetTypeBean>>() {
					}.getType());
		}
		return workplans;
	}

	public String getREPORTITEMKIND() {
		return REPORTITEMKIND;
	}

	public String getREPORTITEMKINDNAME() {
		return REPORTITEMKINDNAME;
	}

	public double getSEQUENCE() {
		return SEQUENCE;
	}

	public void setREPORTITEMKIND(String reportitemkind) {
		REPORTITEMKIND = reportitemkind;
	}

	public void setREPORTITEMKINDNAME(String reportitemkindname) {
		REPORTITEMKINDNAME = reportitemkindname;
	}

	public void setSEQUENCE(double sequence) {
		SEQUENCE = sequence;
	}
}
