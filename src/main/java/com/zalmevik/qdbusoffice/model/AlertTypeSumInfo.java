/*
 * Pairs a String AlertType with an int SumValue; SumValue reads 0 until set, so an unset count
 * looks the same as zero.
 */
package com.zalmevik.qdbusoffice.model;

public class AlertTypeSumInfo {
	private  String AlertType;
	
	private  int SumValue;

	public String getAlertType()
	{
	    return AlertType;
	}
	public int getSumValue()
	{
	    return SumValue;
	}
	
	public void setAlertType(String AlertType)
	{
	     this.AlertType = AlertType;
	}
	public void setSumValue(int SumValue)
	{
	     this.SumValue = SumValue;
	}
}
