/*
 * Passes each touch event to the header's horizontal scroll view, so dragging the view this is
 * attached to also scrolls the header. It returns false, so the touched view still handles the
 * event itself.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.zalmevik.hdbusoffice.R;

class TargetDayDetailTouchListener implements View.OnTouchListener {

    final TargetDayDetailActivity activity;

    TargetDayDetailTouchListener(TargetDayDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        HorizontalScrollView headSrcrollView = (HorizontalScrollView) activity.headLayout
                .findViewById(R.id.horizontalScrollView1);
        headSrcrollView.onTouchEvent(event);
        return false;
    }

}
