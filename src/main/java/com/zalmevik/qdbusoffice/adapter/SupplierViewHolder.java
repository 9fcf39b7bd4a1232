/*
 * Holds the three text views of one supplier row for reuse.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.widget.TextView;

class SupplierViewHolder{
	TextView supplierNoText;
	TextView supplierNameText;
	TextView supplierIdText;
}
