package com.zalmevik.qdbusoffice.model;

/** One meal-card top-up as the server sends it; the field names are its JSON keys. */
public class RechargeInfo {
	private String RechargeTime;
	private String Place;
	private double Money;
	private double Balance;

	public String getRechargeTime() {
		return RechargeTime;
	}

	public String getPlace() {
		return Place;
	}

	public double getMoney() {
		return Money;
	}

	public double getBalance() {
		return Balance;
	}
}
