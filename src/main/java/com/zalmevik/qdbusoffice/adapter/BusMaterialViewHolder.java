/*
 * Holds the child views of one bus material row so that recycled rows skip repeated lookups.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class BusMaterialViewHolder{
	
	TextView numberText;
	TextView busNameText;
	TextView billDateText;
	TextView totalSumText;
	ImageView indicatorImage;
	
	

}
