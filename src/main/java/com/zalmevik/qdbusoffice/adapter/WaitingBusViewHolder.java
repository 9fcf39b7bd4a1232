/*
 * Cached views of one row: six text fields and the detail button whose visibility getView toggles.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.widget.Button;
import android.widget.TextView;

class WaitingBusViewHolder {
	TextView opJbText;
	TextView opPcText;
	TextView opLcText;
	TextView opJhText;
	TextView opWcText;
	TextView opYsText;
	Button detailButton;
}
