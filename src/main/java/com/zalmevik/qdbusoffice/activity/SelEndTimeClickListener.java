/*
 * Opens a MyDialogFragment bound to the end-time text view of CaiLiaoXiaoHaoSelFragment, using a
 * fade transition and tag "df". The dialog is stored in the fragment's dialog field.
 */
package com.zalmevik.qdbusoffice.activity;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zalmevik.qdbusoffice.view.MyDialogFragment;

class SelEndTimeClickListener implements View.OnClickListener {

	final CaiLiaoXiaoHaoSelFragment fragment;
	
	SelEndTimeClickListener(CaiLiaoXiaoHaoSelFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.dialog = new MyDialogFragment(fragment.endTimeText);
		FragmentTransaction ft = fragment.getFragmentManager().beginTransaction();
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		fragment.dialog.show(ft, "df");
	}
	

}
