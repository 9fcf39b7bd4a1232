/*
 * Cancel button of PhotoPopupWindow: it only dismisses the popup and calls nothing on the
 * activity.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;

//关闭弹窗
class CancelClickListener implements View.OnClickListener {
    final PhotoPopupWindow popup;

    CancelClickListener(PhotoPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
