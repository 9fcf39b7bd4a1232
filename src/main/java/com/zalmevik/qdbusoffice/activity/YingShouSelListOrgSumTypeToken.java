/*
 * Supplies Gson with the type DssticketreceiptOrgSum for parsing the summary response in
 * YingShouSelListSummaryListener; the listener reference is only stored.
 */
package com.zalmevik.qdbusoffice.activity;

import com.google.gson.reflect.TypeToken;
import com.zalmevik.qdbusoffice.model.DssticketreceiptOrgSum;

class YingShouSelListOrgSumTypeToken extends TypeToken<DssticketreceiptOrgSum> {
	final YingShouSelListSummaryListener summaryListener;

	YingShouSelListOrgSumTypeToken(YingShouSelListSummaryListener summaryListener) {
		this.summaryListener=summaryListener;
	}

}
