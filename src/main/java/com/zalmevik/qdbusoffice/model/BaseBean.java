/*
 * Base result holder with FLAG and MESSAGE strings, plus a static parser that builds a new
 * BaseBean from the status part of a JSON reply and ignores everything else in it.
 */
package com.zalmevik.qdbusoffice.model;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 所有web接口返回信息的基本数据
 */
public class BaseBean implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	protected String FLAG;
	protected String MESSAGE;
	public String getFLAG() {
		return FLAG;
	}
	public String getMESSAGE() {
		return MESSAGE;
	}
	public void setFLAG(String fLAG) {
		FLAG = fLAG;
	}
	public void setMESSAGE(String mESSAGE) {
		MESSAGE = mESSAGE;
	}
	/**
	 * 解析返回的json中非业务数据部分
	 * @throws JSONException
	 */
	public static BaseBean analysisBaseJson(String json) throws JSONException{
		JSONObject allObj = new JSONObject(json);
		// get throws JSONException when the MESSAGE key is absent, and the cast throws
		// ClassCastException if its value is not an array.
		JSONArray msgArray = (JSONArray) allObj.get("MESSAGE");
		// An empty array keeps these defaults; otherwise only element 0 is read, e.g.
		// {"MESSAGE":[{"FLAG":"1","MESSAGE":"ok"}]} gives FLAG "1" and MESSAGE "ok".
		String flagStr = "0";
		String messageStr = "";
		if(msgArray != null && msgArray.length() > 0) {
			JSONObject msgObj = (JSONObject) msgArray.get(0);
			flagStr = msgObj.getString("FLAG");
			messageStr = msgObj.getString("MESSAGE");
		}
		
		BaseBean bean = new BaseBean();
		bean.setFLAG(flagStr);
		bean.setMESSAGE(messageStr);
		return bean;
	}
}
