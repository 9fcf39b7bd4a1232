/*
 * Click handler that starts EditPasswordActivity from the settings screen with an explicit intent
 * that carries no extras.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;

// 修改密码
class SystemSettingEditPasswordListener implements View.OnClickListener {

    final SystemSettingActivity activity;

    SystemSettingEditPasswordListener(SystemSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, EditPasswordActivity.class);
        activity.startActivity(intent);
    }

}
