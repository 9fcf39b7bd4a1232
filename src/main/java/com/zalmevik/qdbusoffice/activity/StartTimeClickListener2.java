/*
 * Opens a MyDialogFragment tied to the fragment's start-time text view, shown with a fade
 * transition under tag "df". The reference is stored in fragment.dialog, replacing any earlier
 * one.
 */
package com.zalmevik.qdbusoffice.activity;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zalmevik.qdbusoffice.view.MyDialogFragment;

class StartTimeClickListener2 implements View.OnClickListener {

	final CaiLiaoXiaoHaoFragment fragment;
	
	StartTimeClickListener2(CaiLiaoXiaoHaoFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.dialog = new MyDialogFragment(fragment.startTimeText);
		FragmentTransaction ft = fragment.getFragmentManager().beginTransaction();
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		fragment.dialog.show(ft, "df");
	}

}
