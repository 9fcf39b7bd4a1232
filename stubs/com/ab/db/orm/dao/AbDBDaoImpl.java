// Stand-in for AndBase's AbDBDaoImpl, written for this project.
package com.ab.db.orm.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ab.db.orm.annotation.Column;
import com.ab.db.orm.annotation.Id;
import com.ab.db.orm.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class AbDBDaoImpl<T> {
	private final SQLiteOpenHelper dbHelper;
	private final Class<T> clazz;
	private final String table;
	private SQLiteDatabase db;
	private boolean transaction;

	public AbDBDaoImpl(SQLiteOpenHelper dbHelper, Class<T> clazz) {
		this.dbHelper = dbHelper;
		this.clazz = clazz;
		this.table = clazz.getAnnotation(Table.class).name();
	}

	public void startReadableDatabase() {
		db = dbHelper.getReadableDatabase();
	}

	public void startWritableDatabase(boolean transaction) {
		db = dbHelper.getWritableDatabase();
		this.transaction = transaction;
		if (transaction)
			db.beginTransaction();
	}

	public void closeDatabase() {
		if (transaction) {
			db.setTransactionSuccessful();
			db.endTransaction();
			transaction = false;
		}
		db.close();
	}

	public long insert(T entity) {
		ContentValues values = new ContentValues();
		try {
			for (Field f : clazz.getDeclaredFields()) {
				Column col = f.getAnnotation(Column.class);
				if (col == null || f.isAnnotationPresent(Id.class))
					continue;
				f.setAccessible(true);
				Object v = f.get(entity);
				values.put(col.name(), v == null ? null : v.toString());
			}
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
		return db.insert(table, null, values);
	}

	public List<T> queryList(String selection, String[] selectionArgs) {
		List<T> list = new ArrayList<T>();
		Cursor cursor = db.query(table, null, selection, selectionArgs, null, null, null);
		try {
			while (cursor.moveToNext()) {
				T entity = clazz.newInstance();
				for (Field f : clazz.getDeclaredFields()) {
					Column col = f.getAnnotation(Column.class);
					int i = col == null ? -1 : cursor.getColumnIndex(col.name());
					if (i < 0)
						continue;
					f.setAccessible(true);
					Class<?> t = f.getType();
					if (t == int.class || t == Integer.class)
						f.set(entity, cursor.getInt(i));
					else if (t == long.class || t == Long.class)
						f.set(entity, cursor.getLong(i));
					else
						f.set(entity, cursor.getString(i));
				}
				list.add(entity);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			cursor.close();
		}
		return list;
	}
}
