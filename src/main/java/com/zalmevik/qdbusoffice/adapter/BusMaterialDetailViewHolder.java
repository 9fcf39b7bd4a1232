package com.zalmevik.qdbusoffice.adapter;

import android.widget.TextView;

/**
 * Views of one stock bill row (getbusmaterialdetail_item), kept in the row's tag for reuse.
 */
class BusMaterialDetailViewHolder {
	TextView busName;
	TextView orderNo;
	TextView billDate;
	TextView totalSum;
	TextView count;
	TextView materialName;
	TextView empName;
	TextView warehouseName;
	TextView supplierName;
	TextView jobType;
	TextView price;
}
