package com.zalmevik.qdbusoffice.adapter;

import android.widget.TextView;

/**
 * Views of one work order row (workorder_item), kept in the row's tag for reuse.
 */
class WorkorderViewHolder2 {
	TextView busName;
	TextView status;
	TextView createType;
	TextView orgName;
	TextView reportDate;
	TextView comeInDate;
	TextView finishDate;
	TextView factCost;
	TextView checkView;
	TextView notes;
	TextView weixiuLx;
	TextView baoyangLx;
	TextView jibie;
}
