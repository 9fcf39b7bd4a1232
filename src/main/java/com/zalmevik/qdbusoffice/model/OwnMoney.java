/*
 * Holds one recorded amount for a duty: the numeric Count with its CountType and Memo, plus the
 * recorder, the shift and the on and off work times. Only Count is numeric. Every date and time
 * field is a String, so ordering or comparing them depends on their text format.
 */
package com.zalmevik.qdbusoffice.model;

public class OwnMoney {
	private String OwnMoneyID;
	private String Dutyid;
	private String RecordDate;
	/**
	 * As a double, sums of many amounts can pick up binary rounding error. Count defaults to 0.0
	 * if never set.
	 */
	private double Count;
	private String CountType;
	private String Memo;
	private String Recorder;
	private String Shift;
	private String OnWorkTime;
	private String OffWorkTime;

	public double getCount() {
		return Count;
	}

	public String getCountType() {
		return CountType;
	}

	public String getDutyid() {
		return Dutyid;
	}

	public String getMemo() {
		return Memo;
	}

	public String getOffWorkTime() {
		return OffWorkTime;
	}

	public String getOnWorkTime() {
		return OnWorkTime;
	}

	public String getOwnMoneyID() {
		return OwnMoneyID;
	}

	public String getRecordDate() {
		return RecordDate;
	}

	public String getRecorder() {
		return Recorder;
	}

	public String getShift() {
		return Shift;
	}

	public void setCount(double count) {
		Count = count;
	}

	public void setCountType(String countType) {
		CountType = countType;
	}

	public void setDutyid(String dutyid) {
		Dutyid = dutyid;
	}

	public void setMemo(String memo) {
		Memo = memo;
	}

	public void setOffWorkTime(String offWorkTime) {
		OffWorkTime = offWorkTime;
	}

	public void setOnWorkTime(String onWorkTime) {
		OnWorkTime = onWorkTime;
	}

	public void setOwnMoneyID(String ownMoneyID) {
		OwnMoneyID = ownMoneyID;
	}

	public void setRecordDate(String recordDate) {
		RecordDate = recordDate;
	}

	public void setRecorder(String recorder) {
		Recorder = recorder;
	}

	public void setShift(String shift) {
		Shift = shift;
	}
}
