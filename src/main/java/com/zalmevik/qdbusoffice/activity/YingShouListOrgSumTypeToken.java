/*
 * Supplies Gson with the type DssticketreceiptOrgSum for parsing the summary response in
 * YingShouListSummaryListener; the listener reference is only stored.
 */
package com.zalmevik.qdbusoffice.activity;

import com.google.gson.reflect.TypeToken;
import com.zalmevik.qdbusoffice.model.DssticketreceiptOrgSum;

class YingShouListOrgSumTypeToken extends TypeToken<DssticketreceiptOrgSum> {
	final YingShouListSummaryListener summaryListener;

	YingShouListOrgSumTypeToken(YingShouListSummaryListener summaryListener) {
		this.summaryListener=summaryListener;
	}

}
