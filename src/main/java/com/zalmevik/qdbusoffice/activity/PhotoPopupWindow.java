/*
 * Full-screen popup that offers camera, gallery and cancel buttons for PublishedActivity. The
 * constructor inflates the layout, starts its fade and slide-in animations, sizes the window and
 * shows it at the bottom of parent. It then wires the three buttons to CameraClickListener,
 * GalleryClickListener and CancelClickListener, each of which ends by dismissing this popup.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.zalmevik.hdbusoffice.R;

public class PhotoPopupWindow extends PopupWindow {
    final PublishedActivity activity;

    public PhotoPopupWindow(PublishedActivity activity, Context mContext, View parent) {
        this.activity = activity;
        View view = View
                .inflate(mContext, R.layout.item_popupwindows, null);
        view.startAnimation(AnimationUtils.loadAnimation(mContext,
                R.anim.fade_ins));
        LinearLayout ll_popup = (LinearLayout) view
                .findViewById(R.id.ll_popup);
        ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext,
                R.anim.push_bottom_in_2));
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.MATCH_PARENT);
        // A background drawable is set alongside focusable and outside-touchable, so touches
        // outside the content and the back key can dismiss the window.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        // The popup is shown from inside the constructor, so creating the object is what opens it.
        // parent must already be attached to a window.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        update();

        Button bt1 = (Button) view
                .findViewById(R.id.item_popupwindows_camera);
        Button bt2 = (Button) view
                .findViewById(R.id.item_popupwindows_Photo);
        Button bt3 = (Button) view
                .findViewById(R.id.item_popupwindows_cancel);
        bt1.setOnClickListener(new CameraClickListener(this));
        bt2.setOnClickListener(new GalleryClickListener(this));
        bt3.setOnClickListener(new CancelClickListener(this));//返回
    }

}
