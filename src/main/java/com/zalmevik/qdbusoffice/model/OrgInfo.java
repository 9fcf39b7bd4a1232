/*
 * Holds an organisation's ID, name, type, parent ID and OrgIDALL as Strings with no parsing or
 * checks. Unlike OrgBean, it has no table mapping and no JSON parsing of its own.
 */
package com.zalmevik.qdbusoffice.model;

public class OrgInfo {
	private String OrgID;
	private String OrgName;
	private String OrgType;
	private String ParentID;
	private String OrgIDALL;

	public String getOrgID() {
		return OrgID;
	}

	public String getOrgIDALL() {
		return OrgIDALL;
	}

	public String getOrgName() {
		return OrgName;
	}

	public String getOrgType() {
		return OrgType;
	}

	public String getParentID() {
		return ParentID;
	}

	public void setOrgID(String orgID) {
		OrgID = orgID;
	}

	public void setOrgIDALL(String orgIDALL) {
		OrgIDALL = orgIDALL;
	}

	public void setOrgName(String orgName) {
		OrgName = orgName;
	}

	public void setOrgType(String orgType) {
		OrgType = orgType;
	}

	public void setParentID(String parentID) {
		ParentID = parentID;
	}
}
