/*
 * Mutable holder pairing two Strings, AlertName and AlertValue; setters store whatever they get,
 * null included, and getters return it unchanged.
 */
package com.zalmevik.qdbusoffice.model;

public class AleartType {
	private  String AlertName;
	
	private  String AlertValue;

	public String getAlertName()
	{
	    return AlertName;
	}
	public String getAlertValue()
	{
	    return AlertValue;
	}
	
	public void setAlertName(String AlertName)
	{
	     this.AlertName = AlertName;
	}
	public void setAlertValue(String AlertValue)
	{
	     this.AlertValue = AlertValue;
	}
}
