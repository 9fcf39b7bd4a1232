/*
 * ORM entity mapped by annotations onto the gonggao table. The caller fills Title, Time, CardID
 * and Status through setters, and only Status can be read back here; _id has no accessor in this
 * class.
 */
package com.cyrobex.model;

import com.ab.db.orm.annotation.Column;
import com.ab.db.orm.annotation.Id;
import com.ab.db.orm.annotation.Table;

/** A read mark: the 公告 whose ID is Title was read by CardID (Status 1). */
@Table(name = "gonggao")
public class GongGao {
	@Id
	@Column(name = "_id")
	private int _id;

	@Column(name = "Title")
	private String Title;

	@Column(name = "Time")
	private String Time;

	@Column(name = "CardID")
	private String CardID;

	@Column(name = "Status")
	private int Status;

	public void setTitle(String title) {
		Title = title;
	}

	public void setTime(String time) {
		Time = time;
	}

	public void setCardID(String cardID) {
		CardID = cardID;
	}

	public int getStatus() {
		return Status;
	}

	public void setStatus(int status) {
		Status = status;
	}
}
