/*
 * Toggles the activity's statistics table on each click. It animates the table in or out and swaps
 * the arrow icon and label on totalText. The shared enabled flag picks the direction and is
 * flipped after every click.
 */
package com.zalmevik.qdbusoffice.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.zalmevik.hdbusoffice.R;

class StatsToggleClickListener3 implements View.OnClickListener {

  final YYJHActivity owner;
  StatsToggleClickListener3(YYJHActivity owner){
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    // When enabled is true the click shows the table; otherwise it hides it.
    if (owner.enabled) {
      owner.totalTable.setVisibility(View.VISIBLE);
      owner.totalTable.startAnimation(owner.slideInAnimation);
      Drawable drawable = owner.getResources().getDrawable(
          R.drawable.back_btn_down);
      // setCompoundDrawables uses the drawable's bounds, so they are set to its minimum size
      // first.
      drawable.setBounds(0, 0, drawable.getMinimumWidth(),
          drawable.getMinimumHeight());
      owner.totalText.setCompoundDrawables(null, null, drawable, null);
      owner.totalText.setText("隐藏统计信息");
    } else {
      owner.totalTable.setVisibility(View.GONE);
      owner.totalTable.startAnimation(owner.slideOutAnimation);
      Drawable drawable = owner.getResources().getDrawable(
          R.drawable.back_btn_up);
      drawable.setBounds(0, 0, drawable.getMinimumWidth(),
          drawable.getMinimumHeight());
      owner.totalText.setCompoundDrawables(null, null, drawable, null);
      owner.totalText.setText("展开统计信息");
    }
    // Because the flip comes last, the first click follows the flag's initial value as set by the
    // activity.
    owner.enabled = !owner.enabled;
  }
}
