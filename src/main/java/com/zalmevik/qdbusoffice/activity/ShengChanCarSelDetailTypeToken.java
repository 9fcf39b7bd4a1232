/*
 * Gives Gson the generic type List<BZWorkorderInfo>; the subclass keeps that type argument so
 * getType() can return it at run time.
 */
package com.zalmevik.qdbusoffice.activity;

import com.google.gson.reflect.TypeToken;
import com.zalmevik.qdbusoffice.model.BZWorkorderInfo;

import java.util.List;

class ShengChanCarSelDetailTypeToken extends TypeToken<List<BZWorkorderInfo>> {
	final ShengChanCarSelDetailHttpListener listener;

	ShengChanCarSelDetailTypeToken(
			final ShengChanCarSelDetailHttpListener listener) {
		this.listener = listener;
	}
}
