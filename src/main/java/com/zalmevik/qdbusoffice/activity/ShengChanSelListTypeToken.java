/*
 * Gives Gson the type MaintainSum for parsing one summary object from the response body.
 */
package com.zalmevik.qdbusoffice.activity;

import com.google.gson.reflect.TypeToken;
import com.zalmevik.qdbusoffice.model.MaintainSum;

class ShengChanSelListTypeToken extends TypeToken<MaintainSum> {
	final ShengChanSelListHttpListener listener;

	ShengChanSelListTypeToken(ShengChanSelListHttpListener listener) {
		this.listener = listener;
	}
}
