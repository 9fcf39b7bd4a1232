/*
 * Mutable holder for five Strings, Busid, Busselfid, Cardid, Productid and Routeid, each with a
 * plain getter and setter. Being text, values keep any leading zeros and get no numeric check;
 * each starts as null and setters accept null.
 */
package com.zalmevik.qdbusoffice.model;

public class BusEx {
	
    private String Busid;

    private String Busselfid;

    private String Cardid;

    private String Productid;

    private String Routeid;

    public String getBusid() {
        return Busid;
    }

    public String getBusselfid() {
        return Busselfid;
    }

    public String getCardid() {
        return Cardid;
    }

    public String getProductid() {
        return Productid;
    }

    public String getRouteid() {
        return Routeid;
    }

    public void setBusid(String Busid) {
        this.Busid = Busid;
    }

    public void setBusselfid(String Busselfid) {
        this.Busselfid = Busselfid;
    }

    public void setCardid(String Cardid) {
        this.Cardid = Cardid;
    }

    public void setProductid(String Productid) {
        this.Productid = Productid;
    }

    public void setRouteid(String Routeid) {
        this.Routeid = Routeid;
    }

}
