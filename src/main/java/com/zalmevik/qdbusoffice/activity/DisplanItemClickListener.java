/*
 * Opens a drill-down screen when a row of the YYJHActivity list is tapped, using the entry at the
 * same position in the activity's infoList. An "org" row reopens YYJHActivity for that
 * organisation. A "route" row opens YYJHDetailActivity for that route. Both pass on the activity's
 * start time, end time and direction.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class DisplanItemClickListener implements AdapterView.OnItemClickListener{

  final YYJHActivity owner;
  DisplanItemClickListener(YYJHActivity owner){
    this.owner = owner;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Rows whose type is neither "org" nor "route" do nothing. Id extras that do not apply are
    // sent as empty strings.
    if (owner.infoList.get(position).getType().equals("org")){
      Intent intent = new Intent();
      intent.putExtra("orgid", owner.infoList.get(position).getID());
      intent.putExtra("orgType", owner.infoList.get(position).getOrgType());
      intent.putExtra("routeid", "");
      intent.putExtra("busid", "");
      intent.putExtra("StartTime", owner.startTime);
      intent.putExtra("EndTime", owner.endTime);
      intent.putExtra("_DataType", owner.direction);
      intent.setClass(owner, YYJHActivity.class);
      owner.startActivity(intent);
    }else if(owner.infoList.get(position).getType().equals("route")) {
      Intent intent = new Intent();
      intent.putExtra("orgid", "");
      intent.putExtra("orgType", "");
      intent.putExtra("routeid", owner.infoList.get(position).getID());
      intent.putExtra("busid", "");
      intent.putExtra("StartTime", owner.startTime);
      intent.putExtra("EndTime", owner.endTime);
      intent.putExtra("_DataType", owner.direction);
      intent.putExtra("routeName", owner.infoList.get(position).getName());
      intent.setClass(owner, YYJHDetailActivity.class);
      owner.startActivity(intent);
    }
  }
}
