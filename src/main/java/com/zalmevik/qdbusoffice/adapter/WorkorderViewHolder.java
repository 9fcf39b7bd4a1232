package com.zalmevik.qdbusoffice.adapter;

import android.widget.TextView;

/**
 * Views of one work order row (maintanceselperson_item), kept in the row's tag for reuse.
 */
class WorkorderViewHolder {
	TextView busNameText;
	TextView statusText;
	TextView createTypeText;
	TextView orgNameText;
	TextView reportDateText;
	TextView comeInDateText;
	TextView finishDateText;
	TextView factCostText;
	TextView checkViewText;
	TextView notesText;
	TextView repairTypeText;
	TextView maintainTypeText;
	TextView levelText;
	TextView orderNoText;
}
