/*
 * Cached value and key views of one type-entry row.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.widget.TextView;

class TypeentryViewHolder {
	public TextView typeentryValue;
	public TextView typeentryName;
}
