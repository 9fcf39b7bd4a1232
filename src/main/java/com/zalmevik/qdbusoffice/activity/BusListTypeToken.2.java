package com.zalmevik.qdbusoffice.activity;

import com.google.gson.reflect.TypeToken;
import com.zalmevik.qdbusoffice.model.BusEx;

import java.util.List;

/**
 * Supplies Gson with the List<BusEx> element type that erasure would lose.
 */
class BusListTypeToken extends TypeToken<List<BusEx>> {
	final BusLoadResponseHandler responseHandler;

	BusListTypeToken(BusLoadResponseHandler responseHandler) {
		this.responseHandler = responseHandler;
	}

}
