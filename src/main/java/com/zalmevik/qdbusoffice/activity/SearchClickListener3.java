/*
 * Starts ViolationBusListActivity with the search criteria collected on ViolationsBusFragment:
 * start and end time, alert type, sequence type, check-all status and an org or route filter. The
 * start time is required, and a toast asks for it when the field is empty. The end time is sent
 * trimmed even when it is empty. The other values come from fields that the fragment's spinner,
 * check box and dialog listeners keep up to date, so the search uses the latest selections. Any
 * exception while building or starting the intent is only printed.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class SearchClickListener3 implements View.OnClickListener {
    final ViolationsBusFragment fragment;

    SearchClickListener3(ViolationsBusFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        String startTime = fragment.startTimeView.getText().toString();
        System.out.println("得到的起始时间是" + startTime);
        // The check runs on the untrimmed text, so only an empty field is rejected. A field
        // holding only spaces passes and is sent as "".
        if (startTime.equals("") || startTime == null) {
            Toast.makeText(fragment.activity, "请选择起始时间", Toast.LENGTH_SHORT).show();
        } else {
            startTime = startTime.trim();
            String endTime = fragment.endTimeView.getText().toString().trim();
            try {
                Intent searchIntent = new Intent();
                searchIntent.setClass(fragment.activity, ViolationBusListActivity.class);
                searchIntent.putExtra("StartTime", startTime);
                searchIntent.putExtra("EndTime", endTime);
                searchIntent.putExtra("AlertType", fragment.alertTypeId);
                searchIntent.putExtra("SequenceType", fragment.sequenceType);
                searchIntent.putExtra("chkIsAll", fragment.statusValue);
                // The org extras come from the first marker that matches. "qbgs" in companyFlag
                // sends the app-wide values, "qbcd" in teamFlag sends companyId and companyType, and
                // "qbxl" in routeFlag sends teamId and teamType. Otherwise only routeid is sent,
                // taken from routeId.
                if (fragment.companyFlag.equals("qbgs")) {
                    searchIntent.putExtra("orgid", fragment.app.orgId);
                    searchIntent.putExtra("orgType", fragment.app.orgType);
                    searchIntent.putExtra("routeid", "");
                } else {
                    if (fragment.teamFlag.equals("qbcd")) {
                        searchIntent.putExtra("orgid", fragment.companyId);
                        searchIntent.putExtra("orgType", fragment.companyType);
                        searchIntent.putExtra("routeid", "");
                    } else {
                        if (fragment.routeFlag.equals("qbxl")) {
                            searchIntent.putExtra("orgid", fragment.teamId);
                            searchIntent.putExtra("orgType", fragment.teamType);
                            searchIntent.putExtra("routeid", "");
                        } else {
                            // In this case orgid and orgType are still put into the intent, as
                            // empty strings.
                            searchIntent.putExtra("orgid", "");
                            searchIntent.putExtra("orgType", "");
                            searchIntent.putExtra("routeid", fragment.routeId);
                        }
                    }
                }
                fragment.startActivity(searchIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
