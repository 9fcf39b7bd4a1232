/*
 * Runs the system settings screen. onCreate loads the layout, then initViews shows the app version
 * from SystemSettingQueryTask and the size of the image loader's disk cache. bindListeners then
 * attaches separate click listeners for password change, version update and cache clearing. The
 * header handlers close the screen, the right one also opening MainActivity.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ab.activity.AbActivity;
import com.cyrobex.main.MainActivity;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.app.MyApplication;
import com.zalmevik.qdbusoffice.service.SystemSettingQueryTask;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.math.BigDecimal;

public class SystemSettingActivity extends AbActivity {
	private MyApplication app;

	private RelativeLayout editPasswordLayout, updateVersionLayout,
			clearCacheLayout;
	private TextView versionText;
	SystemSettingQueryTask versionInfo;
	ProgressDialog progressDialog;
	TextView cacheSizeText;
	ImageLoader imageLoader = ImageLoader.getInstance();
	int mode = 1;

	private void initViews() {
		versionInfo = new SystemSettingQueryTask(this);
		String code = versionInfo.getVersionName();
		System.out.println("得到的codd是"+code);
		editPasswordLayout = (RelativeLayout) this.findViewById(R.id.edit_password);
		updateVersionLayout = (RelativeLayout) this.findViewById(R.id.update_version);
		clearCacheLayout = (RelativeLayout) this.findViewById(R.id.clearhc);
		cacheSizeText = (TextView) this.findViewById(R.id.tv_huancun);
		versionText = (TextView) this.findViewById(R.id.version_current);
		versionText.setText("当前版本" + code);
		// Divides by 1,024,000 rather than 1,048,576. For example, 2,048,000 bytes show as 2.0 MB.
		double fileLength = diskCacheSize() / 1.024E6;

		BigDecimal bd = new BigDecimal(fileLength);
		// Rounds half-up to two places, so 1.23456 becomes 1.23 and 1.235 may show as 1.24. The
		// double is what gets printed, so trailing zeros are dropped.
		double df = bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
		cacheSizeText.setText("当前缓存:" + df + "MB");
	}

	/** Bytes in the image loader's disk cache folder. */
	long diskCacheSize() {
		long size = 0;
		// Counts only the files directly in the cache folder, without descending into subfolders.
		// listFiles returns null when the folder is missing or unreadable, and the size then stays
		// 0.
		File[] files = imageLoader.getDiskCache().getDirectory().listFiles();
		if (files != null) {
			for (File file : files) {
				size += file.length();
			}
		}
		return size;
	}

	/**
	 * Must run after initViews, because the three layouts are only looked up there and would
	 * otherwise still be null.
	 */
	private void bindListeners() {
		editPasswordLayout
				.setOnClickListener(new SystemSettingEditPasswordListener(this));
		updateVersionLayout.setOnClickListener(new SystemSettingQueryListener(
				this));
		clearCacheLayout.setOnClickListener(new SystemSettingClearCacheListener(
				this));
	}

	public void ib_left_OnClick(View v) {
		try {
			finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void ib_right_OnClick(View v) {
		try {
			finish();
			Intent intent = new Intent();
			intent.setClass(this, MainActivity.class);
			this.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sys_setting_layout);
		app = (MyApplication) getApplication();
		initViews();
		bindListeners();
	}

}
