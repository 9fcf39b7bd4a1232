/*
 * Cached text views for the nine figures of one row, named after their layout ids.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.widget.TextView;

class ViolationsBusViewHolder {
	TextView opJb;
	TextView reIncome;
	TextView reYl;
	TextView reIcsr;
	TextView reCgl;
	TextView reDkylbl;
	TextView reXjsrbl;
	TextView reYrspxj;
	TextView reWrspxj;
}
