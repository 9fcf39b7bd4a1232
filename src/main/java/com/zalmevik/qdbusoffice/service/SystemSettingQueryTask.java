/*
 * Checks the installed version against the server and, if the user agrees, downloads and opens the
 * new package. execute must be handed the query dialog: doInBackground only stores it, then
 * onPostExecute calls checkUpdate on the UI thread, whose request is answered through
 * VersionCheckResponseListener. From then on handler's codes drive the steps: 2 ends the check, 1
 * moves the download bar, 0 installs and 3 reports a failed download. updateState, editionName,
 * savePath and progress are the state these steps share.
 */
package com.zalmevik.qdbusoffice.service;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.ab.http.AbHttpUtil;
import com.cyrobex.login.LoginActivity;

import java.io.File;

/**
 * Version check and update. Mode 0 (app start) goes on to LoginActivity whatever the outcome;
 * mode 1 (settings) stays where it is.
 */
public class SystemSettingQueryTask extends AsyncTask<ProgressDialog, Void, Void> {
	private static final String VERSION_URL = "http://203.0.113.1:1002/OfficeServiceQ/Query_AppVersion/";

	Context context;
	String currentVersion;
	String editionName;
	String url;
	String savePath;
	/**
	 * A percentage read by handler code 1 against the bar's maximum of 100 set in download.
	 */
	int progress;
	/** 0 up to date, 1 connection or download failure, 2 no data, 4 a newer version. */
	int updateState;
	/**
	 * The mode from the constructor: 0 goes on to login, and any other value stays put.
	 */
	int loginStatus;
	/**
	 * Raised by cancelTask and reset to false each time a download starts.
	 */
	boolean cancelled;
	/** The download's progress dialog. */
	ProgressDialog progressDialog;
	/** The "查询中..." dialog that settings hands to execute. */
	private ProgressDialog queryDialog;

	/**
	 * Bound to the main looper so that dialog and activity calls run on the UI thread, even when a
	 * message is posted from another thread. msg.obj must be an Integer or the cast throws.
	 */
	final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			switch ((Integer) msg.obj) {
			case 1:
				progressDialog.setProgress(progress);
				break;
			case 0:
				installApk();
				break;
			case 2:
				checkFinished();
				break;
			// A failed download still passes through checkFinished with updateState 1, so mode 0
			// opens login and mode 1 shows nothing more.
			case 3:
				progressDialog.dismiss();
				Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
				updateState = 1;
				checkFinished();
				break;
			}
		}
	};

	/**
	 * Defaults to mode 1, the settings behaviour.
	 */
	public SystemSettingQueryTask(Context context) {
		this(context, 1);
	}

	public SystemSettingQueryTask(Context context, int mode) {
		this.context = context;
		this.loginStatus = mode;
	}

	public String getVersionName() {
		try {
			return context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * updateState is reset to 0 first so that a result from an earlier check cannot carry over
	 * into this one.
	 */
	public void checkUpdate() {
		currentVersion = getVersionName();
		updateState = 0;
		AbHttpUtil.getInstance(context).get(VERSION_URL,
				new VersionCheckResponseListener(this));
	}

	public void cancelTask() {
		cancelled = true;
	}

	/**
	 * No background work is done. execute needs at least one argument or params[0] throws; null is
	 * allowed, since checkFinished tests for it.
	 */
	@Override
	protected Void doInBackground(ProgressDialog... params) {
		queryDialog = params[0];
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		checkUpdate();
	}

	/**
	 * Cases in order: updateState 4 offers the update in either mode. Otherwise mode 0 opens
	 * login. Otherwise only an up-to-date result (0) shows a dialog, so in settings states 1 and 2
	 * end with just the query dialog closed.
	 */
	private void checkFinished() {
		if (queryDialog != null) {
			queryDialog.dismiss();
		}
		if (updateState == 4) {
			new AlertDialog.Builder(context).setTitle("版本更新")
					.setMessage("发现新版本" + editionName + "，是否更新？")
					.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							download();
						}
					})
					.setNegativeButton("以后再说", new LoginPromptListener(this))
					.setCancelable(false).show();
		} else if (loginStatus == 0) {
			context.startActivity(new Intent(context, LoginActivity.class));
		} else if (updateState == 0) {
			new AlertDialog.Builder(context).setTitle("版本更新")
					.setMessage("当前已是最新版本")
					.setPositiveButton("确定", new LoginPromptListener(this))
					.show();
		}
	}

	private void download() {
		cancelled = false;
		progressDialog = new ProgressDialog(context);
		progressDialog.setTitle("正在下载");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setMax(100);
		// Not cancelable, so only the 取消 button closes the bar; its listener depends on the mode,
		// and in mode 0 it leads to login.
		progressDialog.setCancelable(false);
		progressDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, "取消",
				loginStatus == 0 ? new LoginRedirectListener(this)
						: new DialogDismissListener(this));
		progressDialog.show();
		new ApkDownloadThread(this).start();
	}

	/**
	 * The file must be savePath/editionName.apk, so both must be set before code 0 arrives.
	 * FLAG_ACTIVITY_NEW_TASK lets the start work when context is not an Activity.
	 */
	private void installApk() {
		File apk = new File(savePath, editionName + ".apk");
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(apk),
				"application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
