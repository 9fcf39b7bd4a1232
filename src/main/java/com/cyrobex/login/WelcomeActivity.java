/*
 * Shows a welcome layout, then after three seconds posts a message whose handler starts
 * SystemSettingQueryTask.checkUpdate; the activity finishes itself whenever it stops.
 */
package com.cyrobex.login;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ab.activity.AbActivity;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.service.SystemSettingQueryTask;

public class WelcomeActivity extends AbActivity {

	/** 跳转到广告页 */
	private static final int SWITCH_GUIDACTIVITY = 1001;

	/**
	 * 跳转到主页面
	 **/
	private static final int SWITCH_MAINACTIVITY = 1000;

	SystemSettingQueryTask updateVersionService;
	int bj = 0;
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SWITCH_MAINACTIVITY:
			    // bj is never changed in this class, so the task is always built with 0.
			    updateVersionService=new SystemSettingQueryTask(WelcomeActivity.this,bj);
				updateVersionService.checkUpdate();
				
				break;

			default:
				break;
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * 判断是否是第一次进入
	 */
	private boolean isFirstEnter(Context context, String key) {
		// Returns true unless the key is null or empty, or the stored guide value equals "false"
		// in any letter case. A missing value reads as empty and so counts as a first entry.
		if (context == null || key == null || "".equalsIgnoreCase(key)) {
			return false;
		}
		String keyValue = context.getSharedPreferences(SHAREDPREFERENCES_NAME,
				Context.MODE_WORLD_READABLE)
				.getString(KEY_GUIDE_ACTIVITY, "");
		if (keyValue.equalsIgnoreCase("false")) {
			return false;
		}
		return true;
	}

	/** 共享参数名称 */
	private static final String SHAREDPREFERENCES_NAME = "my_pref";
	/** 键名 */
	private static final String KEY_GUIDE_ACTIVITY = "guide_activity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome_layout);
		handler.sendEmptyMessageDelayed(SWITCH_MAINACTIVITY, 1000 * 3);
	}
	
	@Override
	protected void onStop() {
		// Because it finishes in onStop, the screen is removed once another one covers it, and
		// Back will not return to it.
		finish();
		
		super.onStop();
	}
}
