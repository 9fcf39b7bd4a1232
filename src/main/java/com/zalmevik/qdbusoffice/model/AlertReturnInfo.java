/*
 * Bundles a list of AlertSum entries and a list of AlertTypeSumInfo entries into one result
 * object; both lists are null until set.
 */
package com.zalmevik.qdbusoffice.model;

import java.util.List;

public class AlertReturnInfo {
	private  List<AlertSum> AlertInfoSUMList;
	
	private  List<AlertTypeSumInfo> AlertTypeSumInfoList;

	public List<AlertSum> getAlertInfoSUMList()
	{
	    return AlertInfoSUMList;
	}
	public List<AlertTypeSumInfo> getAlertTypeSumInfoList()
	{
	    return AlertTypeSumInfoList;
	}
	
	/**
	 * Keeps the caller's list itself, not a copy, so later changes to that list show through the
	 * getter.
	 */
	public void setAlertInfoSUMList(List<AlertSum> AlertInfoSUMList)
	{
	     this.AlertInfoSUMList = AlertInfoSUMList;
	}
	public void setAlertTypeSumInfoList(List<AlertTypeSumInfo> AlertTypeSumInfoList)
	{
	     this.AlertTypeSumInfoList = AlertTypeSumInfoList;
	}
}
