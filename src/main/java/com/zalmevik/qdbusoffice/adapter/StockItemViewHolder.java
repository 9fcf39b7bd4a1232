/*
 * Stores the eight text views of one stock item row so that recycled rows skip the view lookups.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.widget.TextView;

class StockItemViewHolder{
	
	TextView warehouseNameText;
	TextView supplierNameText;
	TextView materialNoText;
	TextView materialNameText;
	TextView numText;
	TextView totalSumText;
	
	TextView priceText;
	TextView standardInfoText;
	

}
