/*
 * Captures the AlertReturnInfo type for Gson through a TypeToken subclass, and keeps a reference
 * to the response listener that creates it.
 */
package com.zalmevik.qdbusoffice.activity;

import com.google.gson.reflect.TypeToken;
import com.zalmevik.qdbusoffice.model.AlertReturnInfo;

class AlertReturnInfoToken extends TypeToken<AlertReturnInfo> {
	final RevenueDailyListResponseListener listener;

	AlertReturnInfoToken(RevenueDailyListResponseListener responseListener) {
		super();
		listener = responseListener;
	}
}
