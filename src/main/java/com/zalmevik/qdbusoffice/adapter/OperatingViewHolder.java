/*
 * Caches the six TextViews of an operating summary row.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.widget.TextView;

class OperatingViewHolder {
	TextView jbView;
	TextView pcView;
	TextView lcView;
	TextView jhView;
	TextView wcView;
	TextView ysView;
}
