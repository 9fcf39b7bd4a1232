/*
 * Gson type token for a List of CangKuBean that holds a reference to the listener which created
 * it.
 */
package com.zalmevik.qdbusoffice.activity;

import com.google.gson.reflect.TypeToken;
import com.zalmevik.qdbusoffice.model.CangKuBean;

import java.util.List;

class WarehouseListTypeToken extends TypeToken<List<CangKuBean>> {

	final WarehouseResponseListener2 listener;
	
	WarehouseListTypeToken(WarehouseResponseListener2 listener) {
		this.listener = listener;
	}

}
