/*
 * Refills the route spinner whenever the second company spinner changes, in the same way as the
 * first spinner's listener but with its own route labels. Each of positions 0 to 3 sets a new
 * ArrayAdapter with standard spinner layouts on roadSpinner. Position 0 offers only a catch-all
 * entry and disables clicking. Positions 1 to 3 each add three routes and enable clicking.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;

class SecondLineSpinnerListener implements OnItemSelectedListener{

  final WaitingBusCompanySelectedListener owner;
  SecondLineSpinnerListener(WaitingBusCompanySelectedListener owner){
    this.owner = owner;
  }
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    // Any position above 3 falls through all branches and leaves roadSpinner as it was.
    if (position == 0) {
      String busno[] = new String[] { "全部线路" };
      // The context comes from the owner's activity field, which in turn wraps the activity
      // itself.
      ArrayAdapter<String> adapter = new ArrayAdapter<String>(
          owner.activity.activity,
          android.R.layout.simple_spinner_item, busno);

      adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      owner.activity.roadSpinner.setAdapter(adapter);
      owner.activity.roadSpinner.setClickable(false);// 不可选
    } else if (position == 1) {
      String busno[] = new String[] { "全部线路", "27路车", "37路车", "47路车" };
      ArrayAdapter<String> adapter = new ArrayAdapter<String>(
          owner.activity.activity,
          android.R.layout.simple_spinner_item, busno);

      adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      owner.activity.roadSpinner.setAdapter(adapter);
      owner.activity.roadSpinner.setClickable(true);// 可选
    } else if (position == 2) {
      String busno[] = new String[] { "全部线路", "28路车", "38路车", "48路车" };
      ArrayAdapter<String> adapter = new ArrayAdapter<String>(
          owner.activity.activity,
          android.R.layout.simple_spinner_item, busno);

      adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      owner.activity.roadSpinner.setAdapter(adapter);
      owner.activity.roadSpinner.setClickable(true);// 可选
    } else if (position == 3) {
      String busno[] = new String[] { "全部线路", "29路车", "39路车", "49路车" };
      ArrayAdapter<String> adapter = new ArrayAdapter<String>(
          owner.activity.activity,
          android.R.layout.simple_spinner_item, busno);

      adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      owner.activity.roadSpinner.setAdapter(adapter);
      owner.activity.roadSpinner.setClickable(true);// 可选
    }
  }

  /**
   * Clearing the selection does not touch the route spinner.
   */
  public void onNothingSelected(AdapterView<?> parent) {
  }

}
