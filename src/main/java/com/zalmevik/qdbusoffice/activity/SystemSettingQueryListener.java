/*
 * On click, shows a progress dialog and runs a new SystemSettingQueryTask built with the
 * activity's mode. The dialog is both stored in activity.progressDialog and passed as the task's
 * execute argument.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.ProgressDialog;
import android.view.View;

import com.zalmevik.qdbusoffice.service.SystemSettingQueryTask;

class SystemSettingQueryListener implements View.OnClickListener {

    final SystemSettingActivity activity;

    SystemSettingQueryListener(SystemSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.progressDialog = ProgressDialog.show(activity, "", "查询中...");
        activity.versionInfo = new SystemSettingQueryTask(activity, activity.mode);
        activity.versionInfo.execute(activity.progressDialog);
    }

}
