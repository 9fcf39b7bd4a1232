/*
 * Click handler that calls showLoop on the YYJHActivity it was built with.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;

class YYJHFourthButtonListener implements View.OnClickListener{
  final YYJHActivity owner;
  YYJHFourthButtonListener(YYJHActivity owner){
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    owner.showLoop();
  }
}
