/*
 * Camera button of PhotoPopupWindow: asks the owning PublishedActivity to start the camera, then
 * closes the popup.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;

//拍摄照片
class CameraClickListener implements View.OnClickListener {
    final PhotoPopupWindow popup;

    CameraClickListener(PhotoPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.activity.startCamera();
        popup.dismiss();
    }
}
