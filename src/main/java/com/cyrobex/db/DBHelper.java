/*
 * Names the local database file and schema version, and hands AbDBHelper the three annotated model
 * classes to map to tables.
 */
package com.cyrobex.db;

import android.content.Context;

import com.ab.db.orm.AbDBHelper;
import com.cyrobex.model.GongGao;
import com.cyrobex.model.GuiZhang;
import com.cyrobex.model.User;

/** The app's local database: one table per model class. */
public class DBHelper extends AbDBHelper {
	private static final String DBNAME = "qdbusoffice.db";
	private static final int DBVERSION = 1;
	private static final Class<?>[] clazz = { User.class, GongGao.class, GuiZhang.class };

	/**
	 * Each DAO builds its own helper through this constructor, so all of them open the same named
	 * file.
	 */
	public DBHelper(Context context) {
		super(context, DBNAME, null, DBVERSION, clazz);
	}
}
