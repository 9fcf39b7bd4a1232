package com.cyrobex.db;

import android.content.Context;

/** Local settings store; LoginActivity only creates it. */
public class SystemSettingDao {
	public SystemSettingDao(Context context) {
	}
}
