/*
 * Serializable holder for one row of seventeen fields with plain getters and setters and no logic
 * of its own. Most fields are Strings, including ArriveTime, LeaveTime, OnTime, RealArrivetTime
 * and RealLeaveTime, so those values stay text and are never parsed here. IsFinised is an int, and
 * Mile and SeqNum are doubles. Every field is a String or a primitive, so a whole instance can be
 * written with Java serialization.
 */
package com.zalmevik.qdbusoffice.model;

import java.io.Serializable;

public class DisplanDetail implements Serializable {
    	private String ArriveTime;

	   private String Busname;

	   private String DisplanID;

	   private String Driver;

	   private String EndStaion;

	   /**
	    * ISSent is text while IsFinised below is an int, so the first is compared with equals and
	    * the second with ==.
	    */
	   private String ISSent;

	   /**
	    * Reads 0 until setIsFinised runs, so an unset value cannot be told apart from an explicit
	    * 0.
	    */
	   private int IsFinised;

	   private String LeaveTime;

	   /**
	    * A double, so fractional values such as 12.5 are kept; like SeqNum it reads 0.0 until set.
	    */
	   private double Mile;

	   private String OnTime;

	   private String RealArrivetTime;

	   private String RealLeaveTime;

	   private String Recstate;

	   private String RouteName;

	   /**
	    * Also a double, so a sequence number set as 3 comes back as 3.0.
	    */
	   private double SeqNum;

	   private String ShiftNum;

	   private String StartStation;

	   
	   public String getArriveTime() {
	        return ArriveTime;
	   }

	   
	   public String getBusname() {
	        return Busname;
	   }

	   
	   public String getDisplanID() {
	        return DisplanID;
	   }

	   
	   public String getDriver() {
	        return Driver;
	   }

	   
	   public String getEndStaion() {
	        return EndStaion;
	   }

	   
	   public String getISSent() {
	        return ISSent;
	   }

	   
	   /**
	    * Accessor names copy the field spellings exactly, e.g. getIsFinised, getEndStaion and
	    * getRealArrivetTime, and callers must use those names.
	    */
	   public int getIsFinised() {
	        return IsFinised;
	   }

	   
	   public String getLeaveTime() {
	        return LeaveTime;
	   }

	   
	   public double getMile() {
	        return Mile;
	   }

	   
	   public String getOnTime() {
	        return OnTime;
	   }

	   
	   public String getRealArrivetTime() {
	        return RealArrivetTime;
	   }

	   
	   public String getRealLeaveTime() {
	        return RealLeaveTime;
	   }

	   
	   public String getRecstate() {
	        return Recstate;
	   }

	   
	   public String getRouteName() {
	        return RouteName;
	   }

	   
	   public double getSeqNum() {
	        return SeqNum;
	   }

	   
	   public String getShiftNum() {
	        return ShiftNum;
	   }

	   
	   public String getStartStation() {
	        return StartStation;
	   }

	   
	   public void setArriveTime(String ArriveTime) {
	        this.ArriveTime = ArriveTime;
	   }

	   
	   public void setBusname(String Busname) {
	        this.Busname = Busname;
	   }

	   
	   public void setDisplanID(String DisplanID) {
	        this.DisplanID = DisplanID;
	   }

	   
	   public void setDriver(String Driver) {
	        this.Driver = Driver;
	   }

	   
	   public void setEndStaion(String EndStaion) {
	        this.EndStaion = EndStaion;
	   }

	   
	   public void setISSent(String ISSent) {
	        this.ISSent = ISSent;
	   }

	   
	   /**
	    * Stores any int with no range check; only this field and the two doubles take numbers.
	    */
	   public void setIsFinised(int IsFinised) {
	        this.IsFinised = IsFinised;
	   }

	   
	   public void setLeaveTime(String LeaveTime) {
	        this.LeaveTime = LeaveTime;
	   }

	   
	   public void setMile(double Mile) {
	        this.Mile = Mile;
	   }

	   
	   public void setOnTime(String OnTime) {
	        this.OnTime = OnTime;
	   }

	   
	   public void setRealArrivetTime(String RealArrivetTime) {
	        this.RealArrivetTime = RealArrivetTime;
	   }

	   
	   public void setRealLeaveTime(String RealLeaveTime) {
	        this.RealLeaveTime = RealLeaveTime;
	   }

	   
	   public void setRecstate(String Recstate) {
	        this.Recstate = Recstate;
	   }

	   
	   public void setRouteName(String RouteName) {
	        this.RouteName = RouteName;
	   }

	   
	   public void setSeqNum(double SeqNum) {
	        this.SeqNum = SeqNum;
	   }

	   
	   public void setShiftNum(String ShiftNum) {
	        this.ShiftNum = ShiftNum;
	   }

	   
	   public void setStartStation(String StartStation) {
	        this.StartStation = StartStation;
	   }

}
