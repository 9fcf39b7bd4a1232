/*
 * Keeps the fragment's titleViews map in step with one checkbox, keyed by the checkView's tag
 * string. Checking removes that entry and unchecking puts the checkView back, so the map holds the
 * items left unchecked.
 */
package com.zalmevik.qdbusoffice.activity;

import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.Iterator;

class ConfirmCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

	final DingZhuFragment fragment;

	private final TextView checkView;

	ConfirmCheckChangeListener(DingZhuFragment fragment, TextView checkView) {
		this.fragment = fragment;
		this.checkView = checkView;
	}

	public void onCheckedChanged(CompoundButton arg0, boolean checked) {
		if (checked) {
			for (Iterator iterator2 = this.fragment.titleViews.keySet()
					.iterator(); iterator2.hasNext();) {
				String k = (String) iterator2.next();
				if (k.equals(this.checkView.getTag().toString())) {
					// Breaking right after the removal keeps the iterator from being used again on
					// the changed map.
					this.fragment.titleViews.remove(this.checkView.getTag().toString());
					break;
				}
			}
		} else {
			this.fragment.titleViews.put(this.checkView.getTag().toString(),
					this.checkView);
		}

	}

}
