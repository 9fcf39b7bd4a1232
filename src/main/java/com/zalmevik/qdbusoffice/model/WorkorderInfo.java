/*
 * Holds one work order entirely as strings: its title (Busname), level, report and come-in dates,
 * repair organization, status, finish date, notes, fault and repair types, order number, handling
 * notes, actual cost and creation type. Each accessor only reads or writes its field, so every
 * value stays null until set.
 */
package com.zalmevik.qdbusoffice.model;

/**
 * 工单信息属性
 * 
 *
 */
public class WorkorderInfo {

	/**
	 * level has no fixed set of values here; any String, including null, is accepted.
	 */
	private String level;
	/**
	 *    标题
	 */
	private String Busname;
	/**
	 *   报修时间
	 */
	private String Comeindate;
	/**
	 *    维修部门
	 */
	private String Orgname;
	/**
	 *    工单状态
	 */
	private String Status;
	/**
	 *    结单时间
	 */
	private String Finishdate;
	/**
	 *    备注
	 */
	private String Notes;
	/**
	 *   故障类别
	 */
	private String caretype;
	/**
	 *    维修类型
	 */
	private String mendtype;
	/**
	 *    维修号
	 */
	private String OrderNo;
	/**
	 * Reportdate, like Comeindate and Finishdate, is kept as an unparsed String, so comparing or
	 * sorting orders by date needs parsing by the caller.
	 */
	private String Reportdate;
	
	/**
	 *  故障处理情况
	 */
	private String Checkview;
	/**
	 * Factcost is a String rather than a number, so arithmetic on it requires parsing and must
	 * handle null or empty values.
	 */
	private String Factcost;
	/**
	 *  建单类型
	 */
	private String Createtype;

	public String getBusname() {
		return Busname;
	}

	public String getCaretype() {
		return caretype;
	}

	public String getCheckview() {
		return Checkview;
	}

	public String getComeindate() {
		return Comeindate;
	}

	public String getCreatetype() {
		return Createtype;
	}

	public String getFactcost() {
		return Factcost;
	}

	public String getFinishdate() {
		return Finishdate;
	}

	public String getLevel() {
		return level;
	}

	public String getMendtype() {
		return mendtype;
	}

	public String getNotes() {
		return Notes;
	}

	public String getOrderNo() {
		return OrderNo;
	}

	public String getOrgname() {
		return Orgname;
	}

	public String getReportdate() {
		return Reportdate;
	}

	public String getStatus() {
		return Status;
	}

	public void setBusname(String busname) {
		Busname = busname;
	}

	public void setCaretype(String caretype) {
		this.caretype = caretype;
	}

	public void setCheckview(String checkview) {
		Checkview = checkview;
	}

	public void setComeindate(String comeindate) {
		Comeindate = comeindate;
	}

	public void setCreatetype(String createtype) {
		Createtype = createtype;
	}

	public void setFactcost(String factcost) {
		Factcost = factcost;
	}

	public void setFinishdate(String finishdate) {
		Finishdate = finishdate;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setMendtype(String mendtype) {
		this.mendtype = mendtype;
	}

	public void setNotes(String notes) {
		Notes = notes;
	}

	public void setOrderNo(String orderNo) {
		OrderNo = orderNo;
	}

	public void setOrgname(String orgname) {
		Orgname = orgname;
	}

	public void setReportdate(String reportdate) {
		Reportdate = reportdate;
	}

	public void setStatus(String status) {
		Status = status;
	}
}
