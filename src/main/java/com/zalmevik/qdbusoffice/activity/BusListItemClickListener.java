/*
 * Opens AlertDetailActivity for the tapped row of the violation summary list. It passes that row's
 * alert type and bus name, plus the activity's displayed time range, check-all flag and sequence
 * type, as extras. position indexes activity.alertSums directly, so the adapter must be built on
 * that same list, as AlertInfoResponseListener does.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalmevik.qdbusoffice.model.AlertSum;

class BusListItemClickListener implements AdapterView.OnItemClickListener {
    final ViolationBusListActivity activity;

    BusListItemClickListener(ViolationBusListActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AlertSum alert = activity.alertSums.get(position);
        Intent intent = new Intent(activity, AlertDetailActivity.class);
        intent.putExtra("alertType", alert.getAlertType());
        intent.putExtra("startTime",activity.displayStartTime);
        intent.putExtra("endTime",activity.displayEndTime);
        intent.putExtra("Buselfid",activity.alertSums.get(position).getBusname());
        intent.putExtra("chkIsAll",activity.checkAll);
        intent.putExtra("SequenceType",activity.sequenceType);
        activity.startActivity(intent);
    }
}
