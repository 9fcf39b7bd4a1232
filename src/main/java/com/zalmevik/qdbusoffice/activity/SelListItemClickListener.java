/*
 * Opens the next screen for a tapped row of YYJHSelActivity's infoList. An "org" row reopens
 * YYJHSelActivity for that row's ID, a "route" row opens YYJHSelDetailActivity for that row's ID,
 * and rows of any other type do nothing. The position indexes infoList directly, so the list
 * view's adapter must be built over that same list.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SelListItemClickListener implements AdapterView.OnItemClickListener {
    final YYJHSelActivity activity;

    SelListItemClickListener(YYJHSelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (activity.infoList.get(position).getType().equals("org")) {
            Intent intent = new Intent();
            // The "org" branch passes the date range as the trimmed text of the two date views,
            // with empty routeid and busid.
            intent.putExtra("orgid", activity.infoList.get(position).getID());
            intent.putExtra("orgType", activity.infoList.get(position).getOrgType());
            intent.putExtra("routeid", "");
            intent.putExtra("busid", "");
            intent.putExtra("_DataType", activity.direction);
            intent.putExtra("querydatestart", activity.startTimeText.getText().toString().trim());
            intent.putExtra("querydateend", activity.endTimeText.getText().toString().trim());
            intent.setClass(activity, YYJHSelActivity.class);
            activity.startActivity(intent);
        } else if (activity.infoList.get(position).getType().equals("route")) {
            Intent intent = new Intent();
            intent.putExtra("orgid", "");
            intent.putExtra("orgType", "");
            intent.putExtra("routeid", activity.infoList.get(position).getID());
            intent.putExtra("busid", "");
            intent.putExtra("_DataType", activity.direction);
            // The route branch takes its dates from the activity's startDate and endDate fields
            // instead of the text views, and also sends the row name as routeName.
            intent.putExtra("querydatestart", activity.startDate);
            intent.putExtra("querydateend", activity.endDate);
            intent.putExtra("routeName", activity.infoList.get(position).getName());
            intent.setClass(activity, YYJHSelDetailActivity.class);
            activity.startActivity(intent);
        }
    }
}
