/*
 * Organisation record that is both filled from JSON and mapped to a table. analysisJson unwraps a
 * RESULT array with Gson, and the Table and Column annotations map the same fields to columns of
 * the orgbean table.
 */
package com.zalmevik.qdbusoffice.model;

import com.ab.db.orm.annotation.Column;
import com.ab.db.orm.annotation.Id;
import com.ab.db.orm.annotation.Table;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "orgbean")
public class OrgBean extends BaseBean {
	private static final long serialVersionUID = 1L;
	/**
	 * _id is marked as the table's Id column. Gson also fills it if the JSON has an _id key;
	 * otherwise it stays 0.
	 */
	@Id
	@Column(name = "_id")
	private int _id;
	@Column(name = "PARENTORGID")
	private String PARENTORGID;
	@Column(name = "ORGTYPE")
	private String ORGTYPE;
	@Column(name = "ID")
	private String ID;
	@Column(name = "ORGID")
	private String ORGID;
	@Column(name = "ORGNAME")
	private String ORGNAME;

	/**
	 * Follows the same steps as MonitorItemBean.analysisJson. It throws JSONException on bad text
	 * or a missing RESULT and ClassCastException if RESULT is not an array. Gson matches keys such
	 * as ORGID and ORGNAME to fields by exact name.
	 */
	public static List<OrgBean> analysisJson(String str) throws JSONException {
		JSONObject object=new JSONObject(str);
		JSONArray array=(JSONArray) object.get("RESULT");
		Gson gson = new Gson();
		List<OrgBean> devs = null;
		if (array != null) {
			// 对JSON数据进行解析
			devs = gson.fromJson(array.toString(),
					new TypeToken<List<OrgBean>>() {
					}.getType());
		}
		return devs;
	}

	public String getID() {
		return ID;
	}

	public String getORGID() {
		return ORGID;
	}

	public String getORGNAME() {
		return ORGNAME;
	}

	public String getORGTYPE() {
		return ORGTYPE;
	}

	public String getPARENTORGID() {
		return PARENTORGID;
	}

	public int get_id() {
		return _id;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public void setORGID(String oRGID) {
		ORGID = oRGID;
	}

	public void setORGNAME(String oRGNAME) {
		ORGNAME = oRGNAME;
	}

	public void setORGTYPE(String oRGTYPE) {
		ORGTYPE = oRGTYPE;
	}

	public void setPARENTORGID(String pARENTORGID) {
		PARENTORGID = pARENTORGID;
	}

	public void set_id(int _id) {
		this._id = _id;
	}
}
