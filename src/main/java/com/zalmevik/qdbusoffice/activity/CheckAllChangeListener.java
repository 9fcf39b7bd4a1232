/*
 * Keeps fragment.statusValue in step with the check-all box: "1" when checked and "0" when not.
 * SearchClickListener3 forwards this value as the chkIsAll extra.
 */
package com.zalmevik.qdbusoffice.activity;

import android.widget.CompoundButton;

class CheckAllChangeListener implements CompoundButton.OnCheckedChangeListener {
    final ViolationsBusFragment fragment;

    CheckAllChangeListener(ViolationsBusFragment fragment) {
        this.fragment = fragment;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            fragment.statusValue = "1";
        } else {
            fragment.statusValue = "0";
        }
        System.out.println("chkisall的值是" + fragment.statusValue);
    }
}
