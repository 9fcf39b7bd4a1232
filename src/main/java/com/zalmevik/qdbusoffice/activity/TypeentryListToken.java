/*
 * A Gson TypeToken subclass keeps the List<Typeentry> type for deserialization and holds a
 * reference to its owner.
 */
package com.zalmevik.qdbusoffice.activity;

import com.google.gson.reflect.TypeToken;
import com.zalmevik.qdbusoffice.model.Typeentry;

import java.util.List;

/**
 * Typeentry 列表的泛型类型
 */
class TypeentryListToken extends TypeToken<List<Typeentry>> {
	final TypeentryOwner owner;

	TypeentryListToken(TypeentryOwner typeentryowner) {
		owner = typeentryowner;
	}
}
