/*
 * Gson type token for a List of RouteInfoManager. Each constructor records the handler that
 * created it and sets the other handler field to null.
 */
package com.zalmevik.qdbusoffice.activity;

import com.google.gson.reflect.TypeToken;
import com.zalmevik.qdbusoffice.model.RouteInfoManager;

import java.util.List;

class RouteListTypeToken extends TypeToken<List<RouteInfoManager>> {

	final RouteResponseListener listener;
	final RouteLoadResponseHandler responseHandler;
	
	RouteListTypeToken(RouteResponseListener listener) {
		this.listener = listener;
		this.responseHandler = null;
	}

	RouteListTypeToken(RouteLoadResponseHandler responseHandler) {
		this.listener = null;
		this.responseHandler = responseHandler;
	}

}
