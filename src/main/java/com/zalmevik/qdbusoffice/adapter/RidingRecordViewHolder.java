/*
 * Holds a riding-record row's three text views for RidingRecordAdapter reuse.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.widget.TextView;

class RidingRecordViewHolder {
	TextView actTimeView;		//乘车时间
	TextView routeNameView;	//路线名称
	TextView remainMoneyView;		//余额
}
