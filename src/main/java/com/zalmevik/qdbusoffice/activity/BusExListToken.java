/*
 * Subclasses TypeToken so that getType() returns the generic List<BusEx> type Gson needs, even
 * though generics are erased at runtime.
 */
package com.zalmevik.qdbusoffice.activity;

import com.google.gson.reflect.TypeToken;
import com.zalmevik.qdbusoffice.model.BusEx;

import java.util.List;

class BusExListToken extends TypeToken<List<BusEx>> {
	final BusListResponseListener owner;

	BusExListToken(BusListResponseListener listener) {
		super();
		owner = listener;
	}
}
