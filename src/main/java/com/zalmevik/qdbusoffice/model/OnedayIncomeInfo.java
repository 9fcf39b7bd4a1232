/*
 * Read-only holder with no setters. The money sums are doubles and the ticket counts are ints, so
 * a key missing from the data leaves 0 rather than null. That 0 cannot be told apart from a real
 * zero. The text fields, such as DriverID, Rundate and Attendant, stay null when absent.
 */
package com.zalmevik.qdbusoffice.model;

/**
 * A driver's takings: cash (普通) and IC card income and tickets, free IC rides, bus, attendant and route.
 */
public class OnedayIncomeInfo {
	private String DriverID;
	private String Busname;
	private String Rundate;
	private double GeneralIncome;
	private int GeneralTicketNum;
	private double IClIncome;
	private int ICTicketNum;
	private int FreeICTicketNum;
	private String Attendant;
	private String Routeid;

	public String getDriverID() {
		return DriverID;
	}

	public String getBusname() {
		return Busname;
	}

	public String getRundate() {
		return Rundate;
	}

	public double getGeneralIncome() {
		return GeneralIncome;
	}

	public int getGeneralTicketNum() {
		return GeneralTicketNum;
	}

	public double getIClIncome() {
		return IClIncome;
	}

	public int getICTicketNum() {
		return ICTicketNum;
	}

	public int getFreeICTicketNum() {
		return FreeICTicketNum;
	}

	public String getAttendant() {
		return Attendant;
	}

	public String getRouteid() {
		return Routeid;
	}
}
