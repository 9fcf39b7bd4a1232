package com.zalmevik.qdbusoffice.adapter;

import android.widget.TextView;

/**
 * The row views of ArrangeAdapter, kept in the row's tag.
 */
class ArrangeViewHolder {
	TextView date;
	TextView firstLeaveTime;
	TextView routeName;
	TextView offWorkTime;
	TextView onWorkTime;
	TextView busName;
	TextView empName;
	TextView id;
	TextView seqSum;
	TextView shiftNum;
}
