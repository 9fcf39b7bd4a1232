package com.zalmevik.qdbusoffice.activity;

import com.google.gson.reflect.TypeToken;
import com.zalmevik.qdbusoffice.model.RouteInfoManager;

import java.util.List;

/**
 * Supplies Gson with the generic List<RouteInfoManager> type, which a plain class literal cannot
 * express.
 */
class RouteListTypeToken extends TypeToken<List<RouteInfoManager>> {
	final RouteLoadResponseHandler responseHandler;

	RouteListTypeToken(RouteLoadResponseHandler responseHandler) {
		this.responseHandler = responseHandler;
	}

}
