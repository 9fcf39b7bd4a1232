/*
 * Click handler that calls showLoop on the YYJHDetailActivity it was built with.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;

class YYJHDetailFourthButtonListener implements View.OnClickListener {
  final YYJHDetailActivity owner;
  YYJHDetailFourthButtonListener(YYJHDetailActivity owner){
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    owner.showLoop();
  }
}
