/*
 * Gives Gson the generic type List<BZWorkorderInfo>; subclassing TypeToken keeps the type argument
 * that getType() returns at run time.
 */
package com.zalmevik.qdbusoffice.activity;

import com.google.gson.reflect.TypeToken;
import com.zalmevik.qdbusoffice.model.BZWorkorderInfo;

import java.util.List;

class ShengChanCarDetailTypeToken extends TypeToken<List<BZWorkorderInfo>> {
	final ShengChanCarDetailHttpListener listener;

	ShengChanCarDetailTypeToken(final ShengChanCarDetailHttpListener listener) {
		this.listener = listener;
	}
}
