/*
 * Shows or hides CaiLiaoListActivity's statistics table on each click. Each click slides the table
 * in or out, swaps the arrow drawable on sumToggleView and switches its label. The activity's
 * enabled flag records which way the next click goes and is flipped at the end of every click.
 */
package com.zalmevik.qdbusoffice.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.zalmevik.hdbusoffice.R;

class StatsToggleClickListener
    implements android.view.View.OnClickListener {
    final CaiLiaoListActivity activity;

    StatsToggleClickListener(CaiLiaoListActivity listActivity)
    {
        activity = listActivity;
    }

    @Override
    public void onClick(View view)
    {
        // When enabled is true the table is hidden, so this click reveals it. For example, a true
        // flag shows the table and the click then leaves the flag false.
        if (activity.enabled)
        {
            activity.sumTable.setVisibility(View.VISIBLE);
            activity.sumTable.startAnimation(activity.slideInAnim);
            Drawable drawable = activity.getResources().getDrawable(R.drawable.back_btn_down);
            // setCompoundDrawables draws a drawable only within its bounds, so the bounds are
            // first set to the drawable's minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            activity.sumToggleView.setCompoundDrawables(null, null, drawable, null);
            activity.sumToggleView.setText("\u9690\u85CF\u7EDF\u8BA1\u4FE1\u606F");
        } else
        {
            activity.sumTable.setVisibility(View.GONE);
            activity.sumTable.startAnimation(activity.slideOutAnim);
            Drawable drawable = activity.getResources().getDrawable(R.drawable.back_btn_up);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            activity.sumToggleView.setCompoundDrawables(null, null, drawable, null);
            activity.sumToggleView.setText("\u5C55\u5F00\u7EDF\u8BA1\u4FE1\u606F");
        }
        activity.enabled = !activity.enabled;
    }
}
