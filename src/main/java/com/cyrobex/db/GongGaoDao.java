/*
 * Gives GongGao records AbDBDaoImpl's data access, each instance opening its own DBHelper.
 */
package com.cyrobex.db;

import android.content.Context;

import com.ab.db.orm.dao.AbDBDaoImpl;
import com.cyrobex.model.GongGao;

public class GongGaoDao extends AbDBDaoImpl<GongGao> {
	public GongGaoDao(Context context) {
		super(new DBHelper(context), GongGao.class);
	}
}
