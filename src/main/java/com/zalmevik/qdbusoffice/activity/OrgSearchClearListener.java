/*
 * When the search field's clear action fires, rebinds the full organization tree in
 * OrgSelectActivity so filtered results stop showing.
 */
package com.zalmevik.qdbusoffice.activity;

import com.zalmevik.qdbusoffice.util.CleanableEditText;
import com.zalmevik.qdbusoffice.util.TextCleanListener;

class OrgSearchClearListener implements TextCleanListener {

	final OrgSelectActivity activity;
	
	OrgSearchClearListener(OrgSelectActivity selectActivity){
		activity=selectActivity;
	}
	
	@Override
	public void onTextCleaned(CleanableEditText arg0) {
		activity.bindAllTrees();
	}

}
