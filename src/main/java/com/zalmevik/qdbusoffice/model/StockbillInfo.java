/*
 * Holds one stock bill line: bill number and date, order number, material, supplier, warehouse,
 * bus, job type, LYORG and employee as Strings, plus Count, Price and Totalsum as doubles. The
 * three numeric fields are set independently. Nothing here checks that Totalsum equals Count times
 * Price, so any caller relying on that must compute or verify it.
 */
package com.zalmevik.qdbusoffice.model;

public class StockbillInfo {
	private String Busname;
	private String MaterialNo;
	private String Materialname;
	private String BillNo;
	private String Jobtype;
	private String Suppliername;
	private String LYORG;
	private String Empname;
	/**
	 * Billdate is a String, so sorting bills by it follows the text's order, not a parsed date.
	 */
	private String Billdate;
	private String Warehousename;
	private String Orderno;
	/**
	 * These doubles default to 0.0, and products such as 3 × 0.1 come out as 0.30000000000000004,
	 * so money totals may need rounding before display or comparison.
	 */
	private double Totalsum;
	private double Count;
	private double Price;

	public String getBillNo() {
		return BillNo;
	}

	public String getBilldate() {
		return Billdate;
	}

	public String getBusname() {
		return Busname;
	}

	public double getCount() {
		return Count;
	}

	public String getEmpname() {
		return Empname;
	}

	public String getJobtype() {
		return Jobtype;
	}

	public String getLYORG() {
		return LYORG;
	}

	public String getMaterialNo() {
		return MaterialNo;
	}

	public String getMaterialname() {
		return Materialname;
	}

	public String getOrderno() {
		return Orderno;
	}

	public double getPrice() {
		return Price;
	}

	public String getSuppliername() {
		return Suppliername;
	}

	public double getTotalsum() {
		return Totalsum;
	}

	public String getWarehousename() {
		return Warehousename;
	}

	public void setBillNo(String billNo) {
		BillNo = billNo;
	}

	public void setBilldate(String billdate) {
		Billdate = billdate;
	}

	public void setBusname(String busname) {
		Busname = busname;
	}

	public void setCount(double count) {
		Count = count;
	}

	public void setEmpname(String empname) {
		Empname = empname;
	}

	public void setJobtype(String jobtype) {
		Jobtype = jobtype;
	}

	public void setLYORG(String lYORG) {
		LYORG = lYORG;
	}

	public void setMaterialNo(String materialNo) {
		MaterialNo = materialNo;
	}

	public void setMaterialname(String materialname) {
		Materialname = materialname;
	}

	public void setOrderno(String orderno) {
		Orderno = orderno;
	}

	public void setPrice(double price) {
		Price = price;
	}

	public void setSuppliername(String suppliername) {
		Suppliername = suppliername;
	}

	public void setTotalsum(double totalsum) {
		Totalsum = totalsum;
	}

	public void setWarehousename(String warehousename) {
		Warehousename = warehousename;
	}
}
