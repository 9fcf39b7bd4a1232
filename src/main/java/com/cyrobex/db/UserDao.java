/*
 * Gives User rows AbDBDaoImpl's data access, each instance opening its own DBHelper.
 */
package com.cyrobex.db;

import android.content.Context;

import com.ab.db.orm.dao.AbDBDaoImpl;
import com.cyrobex.model.User;

public class UserDao extends AbDBDaoImpl<User> {
	public UserDao(Context context) {
		super(new DBHelper(context), User.class);
	}
}
