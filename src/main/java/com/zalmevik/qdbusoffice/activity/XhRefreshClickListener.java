/*
 * Reruns the summary query on click by calling requestOrgSum() on the owning
 * CaiLiaoXHSelListActivity.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;

class XhRefreshClickListener
    implements android.view.View.OnClickListener {
    final CaiLiaoXHSelListActivity activity;

    XhRefreshClickListener(CaiLiaoXHSelListActivity listActivity)
    {
        activity = listActivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.requestOrgSum();
    }
}
