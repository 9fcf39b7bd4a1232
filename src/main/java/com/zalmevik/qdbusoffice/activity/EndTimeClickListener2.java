/*
 * Opens a MyDialogFragment bound to the fragment's end-time text view, with a fade transition and
 * tag "df". The dialog is kept in fragment.dialog, which replaces the earlier reference.
 */
package com.zalmevik.qdbusoffice.activity;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zalmevik.qdbusoffice.view.MyDialogFragment;

class EndTimeClickListener2 implements View.OnClickListener {

	final CaiLiaoXiaoHaoFragment fragment;
	
	EndTimeClickListener2(CaiLiaoXiaoHaoFragment fragment) {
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
