package com.zalmevik.qdbusoffice.model;

/** One meal subsidy paid onto the card, as the server sends it; the field names are its JSON keys. */
public class MealsubsidsInfo {
	private String SubsidyTime;
	private String SubsidyName;
	private double Money;

	public String getSubsidyTime() {
		return SubsidyTime;
	}

	public String getSubsidyName() {
		return SubsidyName;
	}

	public double getMoney() {
		return Money;
	}
}
