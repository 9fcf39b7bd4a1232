/*
 * Holds a list of DisplanDetail records with two double totals, MileSum and SeqSum. Nothing here
 * computes the totals from the list, so callers must keep the three consistent.
 */
package com.zalmevik.qdbusoffice.model;

import java.util.List;

public class FinishDisPlanListModel {

	private List<DisplanDetail> FinishDisplanList;
	private double MileSum;
	private double SeqSum;

	public List<DisplanDetail> getFinishDisplanList() {
		return FinishDisplanList;
	}

	public double getMileSum() {
		return MileSum;
	}

	public double getSeqSum() {
		return SeqSum;
	}

	public void setFinishDisplanList(List<DisplanDetail> finishDisplanList) {
		FinishDisplanList = finishDisplanList;
	}

	public void setMileSum(double mileSum) {
		MileSum = mileSum;
	}

	public void setSeqSum(double seqSum) {
		SeqSum = seqSum;
	}
}
