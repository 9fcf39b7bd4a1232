package com.zalmevik.qdbusoffice.model;

/** One meal-card payment as the server sends it; the field names are its JSON keys. */
public class ConsumeInfo {
	private String ConsumeTime;
	private String Place;
	private double Money;
	private double Balance;

	public String getConsumeTime() {
		return ConsumeTime;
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
