/*
 * Maps the chosen target kind to selectedTypeName: the kind names 机务 and 物资 give maintain and
 * warehouse, and every other kind gives normal. OrgSelectClickListener later sends this value as
 * orgtype2.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zalmevik.qdbusoffice.model.TargetTypeBean;

class TargetKindSelectListener implements android.widget.AdapterView.OnItemSelectedListener {
	
	final TargetListFragment fragment;

	TargetKindSelectListener(TargetListFragment targetlistfragment) {
		fragment = targetlistfragment;
	}
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		TargetTypeBean tb = fragment.typeChoices.get(position);
		if(tb.getREPORTITEMKINDNAME().equals("机务")){
			fragment.selectedTypeName = "maintain";
		}else{
			if(tb.getREPORTITEMKINDNAME().equals("物资")){
				fragment.selectedTypeName = "warehouse";
			}else{
				fragment.selectedTypeName = "normal";
			}
		}
		
	}
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

}
