/*
 * Click handler that calls showUp on the YYJHDetailActivity it was built with.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;

class YYJHDetailSecondButtonListener implements View.OnClickListener {
  final YYJHDetailActivity owner;
  YYJHDetailSecondButtonListener(YYJHDetailActivity owner){
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    owner.showUp();
  }
}
