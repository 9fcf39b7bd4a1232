/*
 * Gives GuiZhang read marks AbDBDaoImpl's data access, each instance opening its own DBHelper.
 */
package com.cyrobex.db;

import android.content.Context;

import com.ab.db.orm.dao.AbDBDaoImpl;
import com.cyrobex.model.GuiZhang;

public class GuiZhangDao extends AbDBDaoImpl<GuiZhang> {
	public GuiZhangDao(Context context) {
		super(new DBHelper(context), GuiZhang.class);
	}
}
