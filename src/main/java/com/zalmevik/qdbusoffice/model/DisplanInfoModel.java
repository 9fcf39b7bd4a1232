/*
 * Node of a tree: each instance carries its own ID, Name, OrgType, ParentID and Type, a list of
 * DisplanDetail rows, and a list of child DisplanInfoModel nodes of the same type, so nesting can
 * go to any depth. It also holds figures for the node, seven as doubles and SeqCompletionRate,
 * MorningPeak, EveingPeak and VehicleNumber as Strings. No method computes or checks any of these
 * values; each getter returns exactly what its setter stored.
 */
package com.zalmevik.qdbusoffice.model;

import java.util.List;

public class DisplanInfoModel {

	private String ID;

    private String Name;

    private String OrgType;

    private String ParentID;

    private String Type;
    
    /**
     * Both lists start as null rather than empty, so iterating either for a node where it was
     * never set throws NullPointerException.
     */
    private List<DisplanDetail> DisplanDetailList;
    
    private List<DisplanInfoModel> DisplanInfoList;

	private String EveingPeak;

	/**
	 * The double fields default to 0.0, so a node whose figures were never set reads as all zeros.
	 */
	private double FYYSeq;

	private double MileFinishSum;

	private double MilePlanSum;

	private String MorningPeak;

	private double NonSeqMileFinishSum;

	/**
	 * Held as text and not derived from SeqFinishSum and SeqPlanSum; it agrees with them only if
	 * whoever fills the node makes it agree.
	 */
	private String SeqCompletionRate;

	private double SeqFinishSum;

	private double SeqPlanSum;

	private String VehicleNumber;

	private double YYSeq;

    
    public String getID() {
        return ID;
    }

    
    public String getName() {
        return Name;
    }

    
    public String getOrgType() {
        return OrgType;
    }

    
    public String getParentID() {
        return ParentID;
    }

    
    public String getType() {
        return Type;
    }

    
    public List<DisplanDetail> getDisplanDetailList() {
        return DisplanDetailList;
    }

    
    public List<DisplanInfoModel> getDisplanInfoList() {
        return DisplanInfoList;
    }

	
	public String getEveingPeak() {
	    return EveingPeak;
	}

	
	public double getFYYSeq() {
	    return FYYSeq;
	}

	
	public double getMileFinishSum() {
	    return MileFinishSum;
	}

	
	public double getMilePlanSum() {
	    return MilePlanSum;
	}

	
	public String getMorningPeak() {
	    return MorningPeak;
	}

	
	public double getNonSeqMileFinishSum() {
	    return NonSeqMileFinishSum;
	}

	
	public String getSeqCompletionRate() {
	    return SeqCompletionRate;
	}

	
	public double getSeqFinishSum() {
	    return SeqFinishSum;
	}

	
	public double getSeqPlanSum() {
	    return SeqPlanSum;
	}

	
	public String getVehicleNumber() {
	    return VehicleNumber;
	}

	
	public double getYYSeq() {
	    return YYSeq;
	}

	
	public void setID(String ID) {
	     this.ID = ID;
	}

	
	public void setName(String Name) {
	     this.Name = Name;
	}

	
	public void setOrgType(String OrgType) {
	     this.OrgType = OrgType;
	}

	
	public void setParentID(String ParentID) {
	     this.ParentID = ParentID;
	}

	
	public void setType(String Type) {
	     this.Type = Type;
	}

	
	/**
	 * Stores the caller's list reference itself, so adding to that list later changes what
	 * getDisplanDetailList returns.
	 */
	public void setDisplanDetailList(List<DisplanDetail> DisplanDetailList) {
	     this.DisplanDetailList = DisplanDetailList;
	}

	
	/**
	 * Nothing here stops a node from appearing in its own child list, so a recursive walk depends
	 * on the data forming a true tree.
	 */
	public void setDisplanInfoList(List<DisplanInfoModel> DisplanInfoList) {
	     this.DisplanInfoList = DisplanInfoList;
	}

	
	public void setEveingPeak(String EveingPeak) {
	     this.EveingPeak = EveingPeak;
	}

	
	public void setFYYSeq(double FYYSeq) {
	     this.FYYSeq = FYYSeq;
	}

	
	public void setMileFinishSum(double MileFinishSum) {
	     this.MileFinishSum = MileFinishSum;
	}

	
	public void setMilePlanSum(double MilePlanSum) {
	     this.MilePlanSum = MilePlanSum;
	}

	
	public void setMorningPeak(String MorningPeak) {
	     this.MorningPeak = MorningPeak;
	}

	
	public void setNonSeqMileFinishSum(double NonSeqMileFinishSum) {
	     this.NonSeqMileFinishSum = NonSeqMileFinishSum;
	}

	
	public void setSeqCompletionRate(String SeqCompletionRate) {
	     this.SeqCompletionRate = SeqCompletionRate;
	}

	
	public void setSeqFinishSum(double SeqFinishSum) {
	     this.SeqFinishSum = SeqFinishSum;
	}

	
	public void setSeqPlanSum(double SeqPlanSum) {
	     this.SeqPlanSum = SeqPlanSum;
	}

	
	public void setVehicleNumber(String VehicleNumber) {
	     this.VehicleNumber = VehicleNumber;
	}

	
	public void setYYSeq(double YYSeq) {
	     this.YYSeq = YYSeq;
	}
}
