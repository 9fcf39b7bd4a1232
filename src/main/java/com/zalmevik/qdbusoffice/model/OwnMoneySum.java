/*
 * Holds totals for one duty: AddCount and DCount as doubles, alongside the duty id, record date,
 * recorder, shift and work times. Unlike OwnMoney, it has no per-entry type or memo.
 */
package com.zalmevik.qdbusoffice.model;

public class OwnMoneySum {
	/**
	 * Nothing here derives AddCount or DCount from OwnMoney rows or checks the two against each
	 * other. Both default to 0.0 until set.
	 */
	private double AddCount;
	private double DCount;
	private String Dutyid;
	private String RecordDate;
	private String Recorder;
	private String Shift;
	private String OnWorkTime;
	private String OffWorkTime;

	public double getAddCount() {
		return AddCount;
	}

	public double getDCount() {
		return DCount;
	}

	public String getDutyid() {
		return Dutyid;
	}

	public String getOffWorkTime() {
		return OffWorkTime;
	}

	public String getOnWorkTime() {
		return OnWorkTime;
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

	public void setAddCount(double addCount) {
		AddCount = addCount;
	}

	public void setDCount(double dCount) {
		DCount = dCount;
	}

	public void setDutyid(String dutyid) {
		Dutyid = dutyid;
	}

	public void setOffWorkTime(String offWorkTime) {
		OffWorkTime = offWorkTime;
	}

	public void setOnWorkTime(String onWorkTime) {
		OnWorkTime = onWorkTime;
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
