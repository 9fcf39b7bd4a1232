/*
 * Records the bus picked in the revenue fragment's bus spinner; QueryClickListener3 reads these
 * fields when it builds the query.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zalmevik.qdbusoffice.model.BusEx;

class BusSelectedListener2 implements AdapterView.OnItemSelectedListener {
    final RevenueDailyFragment fragment;

    BusSelectedListener2(RevenueDailyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        BusEx sel = fragment.busList.get(position);
        // The placeholder sets busMode "qbcl" and leaves selectedBusId and selectedBusName from
        // any earlier pick. A real bus clears busMode and stores its id and display name.
        if (sel.getBusselfid().equals("全部车辆")) {
            fragment.busMode = "qbcl";
        } else {
            fragment.busMode = "";
            fragment.selectedBusId = sel.getBusid();
            fragment.selectedBusName = sel.getBusselfid();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
