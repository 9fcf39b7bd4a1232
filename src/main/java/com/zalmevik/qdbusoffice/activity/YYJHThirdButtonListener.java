/*
 * Click handler that calls showDown on the YYJHActivity it was built with.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;

class YYJHThirdButtonListener implements View.OnClickListener{
  final YYJHActivity owner;
  YYJHThirdButtonListener(YYJHActivity owner){
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    owner.showDown();
  }
}
