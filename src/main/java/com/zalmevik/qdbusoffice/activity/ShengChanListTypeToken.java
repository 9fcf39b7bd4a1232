/*
 * Gives Gson the type MaintainSum for parsing a single summary object from the response body.
 */
package com.zalmevik.qdbusoffice.activity;

import com.google.gson.reflect.TypeToken;
import com.zalmevik.qdbusoffice.model.MaintainSum;

class ShengChanListTypeToken extends TypeToken<MaintainSum> {
	final ShengChanListHttpListener listener;

	ShengChanListTypeToken(final ShengChanListHttpListener listener) {
		this.listener = listener;
	}
}
