package com.zalmevik.qdbusoffice.model;

/**
 * One trip of an operating row: id, shift (班次), bus (车号), driver (驾驶员), km (里程), start and end
 * station (起点, 终点), on and off duty (上班, 下班), departure and arrival (发车, 到达) and whether it
 * carried passengers (营运), in the order of the server's rows.
 */
public class OperatingDetalModel {
	private String[] row;

	public OperatingDetalModel(String[] row) {
		this.row = row;
	}

	public String getId() {
		return row[0];
	}

	public String getOpbc() {
		return row[1];
	}

	public String getOpch() {
		return row[2];
	}

	public String getOpjsy() {
		return row[3];
	}

	public String getOplicheng() {
		return row[4];
	}

	public String getOpqidian() {
		return row[5];
	}

	public String getOpzhongdian() {
		return row[6];
	}

	public String getOpshangtime() {
		return row[7];
	}

	public String getOpxiatime() {
		return row[8];
	}

	public String getOpfatime() {
		return row[9];
	}

	public String getOpdaotime() {
		return row[10];
	}

	public String getOpyunying() {
		return row[11];
	}
}
