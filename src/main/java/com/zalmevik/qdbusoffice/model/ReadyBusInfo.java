package com.zalmevik.qdbusoffice.model;

/** One trip of the day not yet sent out, as the server sends it; the field names are its JSON keys. */
public class ReadyBusInfo {
	private String Busname;
	private String LeaveTime;
	private String LeaveStation;
	private String ArriveStation;

	public String getBusname() {
		return Busname;
	}

	public String getLeaveTime() {
		return LeaveTime;
	}

	public String getLeaveStation() {
		return LeaveStation;
	}

	public String getArriveStation() {
		return ArriveStation;
	}
}
