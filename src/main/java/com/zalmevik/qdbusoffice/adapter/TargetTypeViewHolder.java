/*
 * Cached code, name and sequence views of one target-type row.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.widget.TextView;

class TargetTypeViewHolder {
	public TextView teamOrgId;
	public TextView teamName;
	public TextView teamParentId;
}
