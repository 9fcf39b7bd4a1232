/*
 * Slides a PullToRefreshView header out of sight. The worker thread computes each smaller top
 * margin and publishes it, the UI thread applies it to the header, and the final margin is applied
 * and headerState set to 2 once the header is fully hidden.
 */
package com.zalmevik.qdbusoffice.view;

import android.os.AsyncTask;

/**
 * 回滚
 */
class ScrollBackTask extends AsyncTask<Void, Integer, Integer> {
    final PullToRefreshView view;
    ScrollBackTask(PullToRefreshView refreshView) {
        this.view = refreshView;
    }

    @Override
    protected Integer doInBackground(Void... params) {
        // The loop starts from the header's current top margin.
        int i = view.headerParams.topMargin;
        // move the header up 5px every 20ms until it is fully hidden
        while (true) {
            i -= 5;
            // The result is clamped to exactly minus headerHeight: with margin 0 and height 12,
            // the steps -5 and -10 are published, then -15 ends the loop and returns -12.
            if (i <= -view.headerHeight) {
                return Integer.valueOf(-view.headerHeight);
            }
            publishProgress(new Integer[]{Integer.valueOf(i)});
            view.sleep(20);
        }
    }

    @Override
    protected void onPostExecute(Integer result) {
        finishScroll(result);
    }

    @Override
    protected void onProgressUpdate(Integer[] values) {
        updateTopMargin(values);
    }


    /**
     * Runs on the UI thread through onProgressUpdate; setLayoutParams makes the header lay out
     * again with the new margin.
     */
    protected void updateTopMargin(Integer[] values)
    {
        view.headerParams.topMargin = values[0];
        view.headerView.setLayoutParams(view.headerParams);
    }


    protected void finishScroll(Integer result) {
        view.headerParams.topMargin = result;
        view.headerView.setLayoutParams(view.headerParams);
        // headerState becomes 2 only after the header is fully hidden.
        view.headerState = 2;
    }
}
