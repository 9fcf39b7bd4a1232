/*
 * Subclassing TypeToken lets Gson read the SiKuanModel type from the generic superclass when
 * parsing submit replies.
 */
package com.zalmevik.qdbusoffice.activity;

import com.google.gson.reflect.TypeToken;
import com.zalmevik.qdbusoffice.model.SiKuanModel;

class SiKuanModelTypeToken extends TypeToken<SiKuanModel>{

	final SubmitResponseListener2 listener;

	SiKuanModelTypeToken(SubmitResponseListener2 listener) {
		this.listener = listener;
	}

}
