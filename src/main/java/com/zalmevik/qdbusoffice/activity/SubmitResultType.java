/*
 * Gson type token for parsing a JSON reply into SiKuanModel; holds a SubmitResponseListener
 * reference.
 */
package com.zalmevik.qdbusoffice.activity;

import com.google.gson.reflect.TypeToken;
import com.zalmevik.qdbusoffice.model.SiKuanModel;

class SubmitResultType extends TypeToken<SiKuanModel> {

	final SubmitResponseListener listener;

	SubmitResultType(SubmitResponseListener listener) {
		this.listener = listener;
	}

}
