/*
 * Gson type token for a List of BusEx. Each constructor keeps the handler that built it and leaves
 * the other handler field null.
 */
package com.zalmevik.qdbusoffice.activity;

import com.google.gson.reflect.TypeToken;
import com.zalmevik.qdbusoffice.model.BusEx;

import java.util.List;

class BusListTypeToken extends TypeToken<List<BusEx>> {

	final BusResponseListener listener;
	final BusLoadResponseHandler responseHandler;
	
	BusListTypeToken(BusResponseListener listener) {
		this.listener = listener;
		this.responseHandler = null;
	}

	BusListTypeToken(BusLoadResponseHandler responseHandler) {
		this.listener = null;
		this.responseHandler = responseHandler;
	}

}
