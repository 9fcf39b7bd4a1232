/*
 * Parses a response string whose top-level object carries a RESULT array into a list of
 * MonitorItemBean, each holding repId, repName and isShow as Strings.
 */
package com.zalmevik.qdbusoffice.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MonitorItemBean extends BaseBean {

	private static final long serialVersionUID = 1L;
	private String repId;
	private String repName;
	private String isShow;
	
	/**
	 * new JSONObject throws JSONException on malformed text, and get throws it when RESULT is
	 * missing. A non-array RESULT fails the cast with ClassCastException. The anonymous TypeToken
	 * keeps the List element type that erasure would drop, so Gson builds MonitorItemBean objects
	 * and matches JSON keys to field names exactly.
	 */
	public static List<MonitorItemBean> analysisJson(String str) throws JSONException {
		JSONObject object=new JSONObject(str);
		JSONArray array=(JSONArray) object.get("RESULT");
		Gson gson = new Gson();
		List<MonitorItemBean> devs = null;
		if (array != null) {
			// 对JSON数据进行解析
			devs = gson.fromJson(array.toString(),
					new TypeToken<List<MonitorItemBean>>() {
					}.getType());
		}
		return devs;
	}

	public String getIsShow() {
		return isShow;
	}

	public String getRepId() {
		return repId;
	}

	public String getRepName() {
		return repName;
	}

	public void setIsShow(String isShow) {
		this.isShow = isShow;
	}

	public void setRepId(String repId) {
		this.repId = repId;
	}

	public void setRepName(String repName) {
		this.repName = repName;
	}

	
}
