/*
 * Subclasses TypeToken so that getType() returns List<RidingRecord> for Gson, and holds the
 * response listener that creates it.
 */
package com.zalmevik.qdbusoffice.activity;

import com.google.gson.reflect.TypeToken;
import com.zalmevik.qdbusoffice.model.RidingRecord;

import java.util.List;

class RidingRecordListToken extends TypeToken<List<RidingRecord>> {
	final RidingRecordResponseListener listener;

	RidingRecordListToken(RidingRecordResponseListener responseListener) {
		super();
		listener = responseListener;
	}
}
