// Stand-in for AndBase's AbDBHelper, written for this project.
package com.ab.db.orm;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

import com.ab.db.orm.annotation.Column;
import com.ab.db.orm.annotation.Id;
import com.ab.db.orm.annotation.Table;

import java.lang.reflect.Field;

public class AbDBHelper extends SQLiteOpenHelper {
	private final Class<?>[] modelClasses;

	public AbDBHelper(Context context, String dbName, CursorFactory factory, int version, Class<?>[] modelClasses) {
		super(context, dbName, factory, version);
		this.modelClasses = modelClasses;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		for (Class<?> c : modelClasses) {
			StringBuilder sql = new StringBuilder("CREATE TABLE ").append(c.getAnnotation(Table.class).name()).append(" (");
			String sep = "";
			for (Field f : c.getDeclaredFields()) {
				Column col = f.getAnnotation(Column.class);
				if (col == null)
					continue;
				Class<?> t = f.getType();
				sql.append(sep).append(col.name()).append(f.isAnnotationPresent(Id.class) ? " INTEGER PRIMARY KEY AUTOINCREMENT"
						: t == int.class || t == long.class || t == Integer.class || t == Long.class ? " INTEGER" : " TEXT");
				sep = ", ";
			}
			db.execSQL(sql.append(')').toString());
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		for (Class<?> c : modelClasses)
			db.execSQL("DROP TABLE IF EXISTS " + c.getAnnotation(Table.class).name());
		onCreate(db);
	}
}
