/*
 * Gson type token: subclassing keeps List<Arrange> past erasure, so a JSON array parses into a
 * list of arrangements.
 */
package com.zalmevik.qdbusoffice.activity;

import com.google.gson.reflect.TypeToken;
import com.zalmevik.qdbusoffice.model.Arrange;

import java.util.List;

class DisplanDetailListTypeToken extends TypeToken<List<Arrange>> {
	final DisplanDetailResponseListener owner;

	DisplanDetailListTypeToken(DisplanDetailResponseListener owner) {
		this.owner = owner;
	}
}
