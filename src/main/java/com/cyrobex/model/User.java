/*
 * ORM entity for the user table: name and password can only be set here, and _id has no accessor
 * in this class.
 */
package com.cyrobex.model;

import com.ab.db.orm.annotation.Column;
import com.ab.db.orm.annotation.Id;
import com.ab.db.orm.annotation.Table;

@Table(name = "user")
public class User {
	@Id
	@Column(name = "_id")
	private int _id;

	@Column(name = "name")
	private String name;

	@Column(name = "password")
	private String password;

	public void setName(String name) {
		this.name = name;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
