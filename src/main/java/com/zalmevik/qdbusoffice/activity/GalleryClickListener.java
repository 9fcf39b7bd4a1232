/*
 * Gallery button of PhotoPopupWindow: opens TestPicActivity from the owning PublishedActivity and
 * then dismisses the popup. The intent carries no extras and no result is requested.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;

//相册
class GalleryClickListener implements View.OnClickListener {
    final PhotoPopupWindow popup;

    GalleryClickListener(PhotoPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(popup.activity,
                TestPicActivity.class);
        popup.activity.startActivity(intent);
        popup.dismiss();
    }
}
