package com.zalmevik.qdbusoffice.activity;

import android.app.Activity;
import android.view.View;

/**
 * Closes the screen and returns to the one that started it.
 */
class BackClickListener
    implements android.view.View.OnClickListener {
    final Activity activity;

    BackClickListener(Activity detailActivity)
    {
        activity = detailActivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
