/*
 * Caches the nine text views of one maintenance plan row, so a recycled row can be refilled
 * without searching its view tree again.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.widget.TextView;

class MaintenancePlanViewHolder{
	
	TextView busNameText;
	TextView defendTypeText;
	TextView defPlanDateText;
	TextView maintainOrgText;
	
	TextView defendPeriodText;
	TextView busMilesText;
	TextView defPreMilesText;
	TextView memosText;
	TextView recordStatusText;

}
