/*
 * Holds one row of a maintenance summary: ID, Name, ParentID and Type, eight int counters, and an
 * optional list of MaintainSumInfo rows. The counters and the list are independent. Nothing here
 * adds the child rows' counters into this row's, so whoever builds the object must fill in any
 * totals.
 */
package com.zalmevik.qdbusoffice.model;

import java.util.List;

public class MaintainSum {
	private String ID;
	private String Name;
	private String ParentID;
	private String Type;
	/**
	 * Each counter defaults to 0 when never set, so an unset counter cannot be told apart from a
	 * real zero.
	 */
	private int BXCS;
	private int BYBYZ;
	private int BYJHS;
	private int BYJXS;
	private int BYWGS;
	private int WXJXS;
	private int WXWGS;
	private int WXWXZ;
	/**
	 * Stays null until setListSum is called. setListSum keeps the caller's list reference, so
	 * later changes to that list show through getListSum.
	 */
	private List<MaintainSumInfo> listSum;

	public int getBXCS() {
		return BXCS;
	}

	public int getBYBYZ() {
		return BYBYZ;
	}

	public int getBYJHS() {
		return BYJHS;
	}

	public int getBYJXS() {
		return BYJXS;
	}

	public int getBYWGS() {
		return BYWGS;
	}

	public String getID() {
		return ID;
	}

	public List<MaintainSumInfo> getListSum() {
		return listSum;
	}

	public String getName() {
		return Name;
	}

	public String getParentID() {
		return ParentID;
	}

	public String getType() {
		return Type;
	}

	public int getWXJXS() {
		return WXJXS;
	}

	public int getWXWGS() {
		return WXWGS;
	}

	public int getWXWXZ() {
		return WXWXZ;
	}

	public void setBXCS(int breakdownCount) {
		BXCS = breakdownCount;
	}

	public void setBYBYZ(int maintainingCount) {
		BYBYZ = maintainingCount;
	}

	public void setBYJHS(int maintainPlanCount) {
		BYJHS = maintainPlanCount;
	}

	public void setBYJXS(int maintainDoneCount) {
		BYJXS = maintainDoneCount;
	}

	public void setBYWGS(int maintainUnfinishedCount) {
		BYWGS = maintainUnfinishedCount;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public void setListSum(List<MaintainSumInfo> listSum) {
		this.listSum = listSum;
	}

	public void setName(String name) {
		Name = name;
	}

	public void setParentID(String parentID) {
		ParentID = parentID;
	}

	public void setType(String type) {
		Type = type;
	}

	public void setWXJXS(int repairDoneCount) {
		WXJXS = repairDoneCount;
	}

	public void setWXWGS(int repairUnfinishedCount) {
		WXWGS = repairUnfinishedCount;
	}

	public void setWXWXZ(int repairingCount) {
		WXWXZ = repairingCount;
	}
}
