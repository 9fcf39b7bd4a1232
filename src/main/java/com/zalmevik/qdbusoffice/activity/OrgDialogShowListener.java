/*
 * Each click builds a new MyOrginDialogFrament from the fragment's date and compare-date views and
 * stores it in the fragment's orgDialog field, replacing any earlier reference. It then shows the
 * dialog through a fresh transaction with the open transition under the tag "df".
 */
package com.zalmevik.qdbusoffice.activity;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zalmevik.qdbusoffice.view.MyOrginDialogFrament;

class OrgDialogShowListener implements View.OnClickListener {
	final OrginCompareFragment fragment;
	
	OrgDialogShowListener(OrginCompareFragment compareFragment){
		fragment=compareFragment;
	}

	@Override
	public void onClick(View v) {

		fragment.orgDialog = new MyOrginDialogFrament(fragment.dateView,
				fragment.compareDateView);
		FragmentTransaction tr = fragment.getFragmentManager()
				.beginTransaction();

		tr.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		fragment.orgDialog.show(tr, "df");

	}

}
