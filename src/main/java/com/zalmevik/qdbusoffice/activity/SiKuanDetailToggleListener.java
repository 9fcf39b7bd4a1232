/*
 * Switches the statistics table between shown and hidden on each click, playing the matching
 * animation and swapping the header's arrow icon and label. activity.enabled holds the state: true
 * means the next click shows the table. It is flipped after every click.
 */
package com.zalmevik.qdbusoffice.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.zalmevik.hdbusoffice.R;

/**
 * 展开关闭列表
 */
class SiKuanDetailToggleListener implements View.OnClickListener {

    final SiKuanDetailActivity activity;

    SiKuanDetailToggleListener(SiKuanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.enabled) {
            activity.hejiTable.setVisibility(View.VISIBLE);
            activity.hejiTable.startAnimation(activity.showAnimation);
            Drawable img_off = activity.getResources().getDrawable(
                    R.drawable.back_btn_down);
            // setCompoundDrawables draws nothing for a drawable that has no bounds, so the bounds
            // are set to the drawable's minimum size first.
            img_off.setBounds(0, 0, img_off.getMinimumWidth(),
                    img_off.getMinimumHeight());
            activity.hejiText.setCompoundDrawables(null, null, img_off, null); // 设置图片
            activity.hejiText.setText("隐藏统计信息");
        } else {
            activity.hejiTable.setVisibility(View.GONE);
            activity.hejiTable.startAnimation(activity.hideAnimation);// 让表格暂时消失
            Drawable img_off = activity.getResources().getDrawable(
                    R.drawable.back_btn_up);
            img_off.setBounds(0, 0, img_off.getMinimumWidth(),
                    img_off.getMinimumHeight());
            activity.hejiText.setCompoundDrawables(null, null, img_off, null); // 设置图片
            activity.hejiText.setText("展开统计信息");
        }
        // Flipping after the branch keeps the next click on the opposite branch.
        activity.enabled = !activity.enabled;
    }

}
