/*
 * Tree node of figures for one entry: ID, Name, ParentID and Type identify it, twelve double
 * fields hold its numbers, and SubOrgSumList holds child nodes of the same type to any depth. No
 * getter computes anything: TotalIncome, TotalMiles and the rate fields are plain stored values,
 * not sums over children or ratios of other fields, so they agree with the rest only if whoever
 * fills them makes them agree.
 */
package com.zalmevik.qdbusoffice.model;

import java.util.List;

public class DssticketreceiptOrgSum {
    
    /**
     * Stored as given with no fixed scale; the code does not decide whether a value such as 0.25
     * or 25 is meant.
     */
    private double CashTicketRate;

    /**
     * Kept as a double like ManTicket, so a whole count set as 3 is returned as 3.0.
     */
    private double GeneralTicketNum;

    private double ICIncome;

    private double ICTicketRate;

    private String ID;

    private double Income;

    private double ManCashIncome;

    private double ManTicket;

    private double MileIncome;

    private double Miles;

    private String Name;

    /**
     * A plain String kept apart from SubOrgSumList; nothing here checks that a child's ParentID
     * matches its parent's ID.
     */
    private String ParentID;

    /**
     * Null until set, so leaf nodes may carry null here and a recursive walk must check before
     * iterating.
     */
    private List<DssticketreceiptOrgSum> SubOrgSumList;

    private double TotalIncome;

    private double TotalMiles;

    private String Type;

    private double UnmanCashIncome;

    public double getCashTicketRate() {
        return CashTicketRate;
    }

    public double getGeneralTicketNum() {
        return GeneralTicketNum;
    }

    public double getICIncome() {
        return ICIncome;
    }

    public double getICTicketRate() {
        return ICTicketRate;
    }

    public String getID() {
        return ID;
    }

    public double getIncome() {
        return Income;
    }

    public double getManCashIncome() {
        return ManCashIncome;
    }

    public double getManTicket() {
        return ManTicket;
    }

    public double getMileIncome() {
        return MileIncome;
    }

    public double getMiles() {
        return Miles;
    }

    public String getName() {
        return Name;
    }

    public String getParentID() {
        return ParentID;
    }

    public List<DssticketreceiptOrgSum> getSubOrgSumList() {
        return SubOrgSumList;
    }

    public double getTotalIncome() {
        return TotalIncome;
    }

    public double getTotalMiles() {
        return TotalMiles;
    }

    public String getType() {
        return Type;
    }

    public double getUnmanCashIncome() {
        return UnmanCashIncome;
    }

    public void setCashTicketRate(double CashTicketRate) {
        this.CashTicketRate = CashTicketRate;
    }

    public void setGeneralTicketNum(double GeneralTicketNum) {
        this.GeneralTicketNum = GeneralTicketNum;
    }

    public void setICIncome(double ICIncome) {
        this.ICIncome = ICIncome;
    }

    public void setICTicketRate(double ICTicketRate) {
        this.ICTicketRate = ICTicketRate;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setIncome(double Income) {
        this.Income = Income;
    }

    public void setManCashIncome(double ManCashIncome) {
        this.ManCashIncome = ManCashIncome;
    }

    public void setManTicket(double ManTicket) {
        this.ManTicket = ManTicket;
    }

    public void setMileIncome(double MileIncome) {
        this.MileIncome = MileIncome;
    }

    public void setMiles(double Miles) {
        this.Miles = Miles;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setParentID(String ParentID) {
        this.ParentID = ParentID;
    }

    /**
     * Keeps the caller's list reference, not a copy, so later changes to that list are visible
     * through getSubOrgSumList.
     */
    public void setSubOrgSumList(List<DssticketreceiptOrgSum> SubOrgSumList) {
        this.SubOrgSumList = SubOrgSumList;
    }

    public void setTotalIncome(double TotalIncome) {
        this.TotalIncome = TotalIncome;
    }

    public void setTotalMiles(double TotalMiles) {
        this.TotalMiles = TotalMiles;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public void setUnmanCashIncome(double UnmanCashIncome) {
        this.UnmanCashIncome = UnmanCashIncome;
    }

}
