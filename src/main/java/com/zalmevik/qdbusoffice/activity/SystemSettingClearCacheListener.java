/*
 * On click, clears the image loader's disk and memory caches, then measures the disk cache again
 * and shows its size in megabytes, rounded to two decimals.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;
import android.widget.Toast;

import java.math.BigDecimal;

/**
 * 清理缓存
 *
 */
class SystemSettingClearCacheListener implements View.OnClickListener {

    final SystemSettingActivity activity;

    SystemSettingClearCacheListener(SystemSettingActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.imageLoader.clearDiskCache(); // 清理磁盘缓存
        activity.imageLoader.clearMemoryCache(); // 清理内存中的缓存
        // The byte count is divided by 1024 * 1000, so 2,048,000 bytes give 2.0; BigDecimal then
        // rounds half up to two places before the text "当前缓存:2.0MB" is built.
        double mSize = (double) activity.diskCacheSize() / (1024 * 1000); // 当前缓存大小
        BigDecimal bd = new BigDecimal(mSize);
        double temp = bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        activity.cacheSizeText.setText("当前缓存:" + temp +"MB");
        Toast.makeText(activity, "清理完毕", Toast.LENGTH_SHORT).show();
    }

}
