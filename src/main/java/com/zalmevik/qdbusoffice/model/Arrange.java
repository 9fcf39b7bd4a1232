package com.zalmevik.qdbusoffice.model;

/** One shift arrangement of an employee for a day as the server sends it; the field names are its JSON keys. */
public class Arrange {
	private String Firstleavetime;
	private String Busname;
	private String OffWorktime;
	private String Empid;
	private String OnWorktime;
	private String Empname;
	private String Routename;
	private String SeqSum;
	private String Shiftnum;

	public String getFirstleavetime() {
		return Firstleavetime;
	}

	public String getBusname() {
		return Busname;
	}

	public String getOffWorktime() {
		return OffWorktime;
	}

	public String getEmpid() {
		return Empid;
	}

	public String getOnWorktime() {
		return OnWorktime;
	}

	public String getEmpname() {
		return Empname;
	}

	public String getRoutename() {
		return Routename;
	}

	public String getSeqSum() {
		return SeqSum;
	}

	public String getShiftnum() {
		return Shiftnum;
	}
}
