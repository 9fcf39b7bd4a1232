/*
 * Refills the route spinner whenever the first company spinner changes, reaching the activity
 * through the owner's activity field. For positions 0 to 3, it builds a fixed array of route
 * labels, wraps it in an ArrayAdapter with the standard spinner layouts and sets it on
 * roadSpinner. Position 0 gives one catch-all entry and makes the spinner unclickable. Positions 1
 * to 3 each list three routes and make it clickable again.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;

class FirstLineSpinnerListener implements OnItemSelectedListener {
  final WaitingBusCompanySelectedListener owner;

  FirstLineSpinnerListener(WaitingBusCompanySelectedListener owner){

    this.owner = owner;

  }

  public void onItemSelected(AdapterView<?> parent, View view, int position,
                             long id) {
    // Positions above 3 match no branch, so roadSpinner keeps whatever adapter and clickability it
    // had before.
    if (position == 0) {
      String busno[] = new String[] { "全部线路" };
      // The adapter's context is the activity reached through the owner, not the spinner's own
      // context.
      ArrayAdapter<String> adapter = new ArrayAdapter<String>(
          owner.activity.activity,
          android.R.layout.simple_spinner_item, busno);

      adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      owner.activity.roadSpinner.setAdapter(adapter);
      owner.activity.roadSpinner.setClickable(false);// 不可选

    } else if (position == 1) {
      String busno[] = new String[] { "全部路线", "24路车", "34路车", "44路车" };
      ArrayAdapter<String> adapter = new ArrayAdapter<String>(
          owner.activity.activity,
          android.R.layout.simple_spinner_item, busno);

      adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      owner.activity.roadSpinner.setAdapter(adapter);
      owner.activity.roadSpinner.setClickable(true);// 可选
    } else if (position == 2) {
      String busno[] = new String[] { "全部线路", "25路车", "35路车", "45路车" };
      ArrayAdapter<String> adapter = new ArrayAdapter<String>(
          owner.activity.activity,
          android.R.layout.simple_spinner_item, busno);

      adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      owner.activity.roadSpinner.setAdapter(adapter);
      owner.activity.roadSpinner.setClickable(true);// 可选
    } else if (position == 3) {
      String busno[] = new String[] { "全部线路", "26路车", "36路车", "46路车" };
      ArrayAdapter<String> adapter = new ArrayAdapter<String>(
          owner.activity.activity,
          android.R.layout.simple_spinner_item, busno);

      adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      owner.activity.roadSpinner.setAdapter(adapter);
      owner.activity.roadSpinner.setClickable(true);// 可选
    }

  }

  /**
   * Clearing the selection leaves the route spinner unchanged.
   */
  public void onNothingSelected(AdapterView<?> parent) {
  }

}
