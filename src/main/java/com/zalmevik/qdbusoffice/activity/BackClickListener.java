package com.zalmevik.qdbusoffice.activity;

import android.view.View;

/**
 * Closes CaiLiaoSelDetailActivity and returns to the screen that started it.
 */
class BackClickListener
    implements android.view.View.OnClickListener {
    final CaiLiaoSelDetailActivity activity;

    BackClickListener(CaiLiaoSelDetailActivity detailActivity)
    {
        activity = detailActivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
