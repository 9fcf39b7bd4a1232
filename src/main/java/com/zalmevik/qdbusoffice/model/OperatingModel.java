package com.zalmevik.qdbusoffice.model;

/**
 * One row of the operating figures: id, name (company, fleet or route), buses (配车), km (里程),
 * planned trips (计划), finished trips (完成) and income (营收), in the order of the server's rows.
 */
public class OperatingModel {
	private String id, opjb, oppc, oplc, opjh, opwc, opys;

	public OperatingModel(String[] row) {
		id = row[0];
		opjb = row[1];
		oppc = row[2];
		oplc = row[3];
		opjh = row[4];
		opwc = row[5];
		opys = row[6];
	}

	public String getId() {
		return id;
	}

	public String getOpjb() {
		return opjb;
	}

	public String getOppc() {
		return oppc;
	}

	public String getOplc() {
		return oplc;
	}

	public String getOpjh() {
		return opjh;
	}

	public String getOpwc() {
		return opwc;
	}

	public String getOpys() {
		return opys;
	}
}
