/*
 * Click handler that calls showUp on the YYJHActivity it was built with.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;

class YYJHSecondButtonListener implements View.OnClickListener{
  final YYJHActivity owner;
  YYJHSecondButtonListener(YYJHActivity owner){
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    owner.showUp();
  }
}
