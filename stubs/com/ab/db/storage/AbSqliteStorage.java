// Stand-in for AndBase's AbSqliteStorage, written for this project.
package com.ab.db.storage;

import android.content.Context;

public class AbSqliteStorage {
	private static AbSqliteStorage instance;
	private final Context context;

	private AbSqliteStorage(Context context) {
		this.context = context.getApplicationContext();
	}

	public static AbSqliteStorage getInstance(Context context) {
		if (instance == null)
			instance = new AbSqliteStorage(context);
		return instance;
	}
}
