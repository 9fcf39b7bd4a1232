/*
 * Copies the alert type picked in filterSpinner into fragment.alertTypeId, which the search sends
 * as AlertType, and the "全部类型" entry yields an empty id. pos indexes fragment.alertTypes directly,
 * so the spinner adapter must be built on that same list.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zalmevik.qdbusoffice.model.AleartType;

class AlertTypeSelectedListener implements AdapterView.OnItemSelectedListener {
    final ViolationsBusFragment fragment;

    AlertTypeSelectedListener(ViolationsBusFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        if (fragment.alertTypes.size() > 0) {
            AleartType alertType = fragment.alertTypes.get(pos);
            if (alertType.getAlertName().equals("全部类型")) {
                fragment.alertTypeId = "";
            } else {
                fragment.alertTypeId = alertType.getAlertValue();
            }
        }
    }

    public void onNothingSelected(AdapterView<?> parent) {
    }
}
