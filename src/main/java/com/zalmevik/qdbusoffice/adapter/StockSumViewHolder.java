/*
 * Caches the five text views of a stock sum row for view recycling.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.widget.TextView;

class StockSumViewHolder{
	
	TextView supplierNameText;
	TextView materialNoText;
	TextView materialNameText;
	TextView numText;
	TextView totalSumText;
	

}
