/*
 * Background thread that downloads an APK over HTTP GET into a qdbusoffice folder on external
 * storage and reports to the owning SystemSettingQueryTask. It reads url and editionName from the
 * owner, writes savePath and progress back, and sends handler messages with obj 1 per progress
 * step, 0 on completion and 3 on failure. The owner's cancelled flag is checked after each chunk,
 * so setting it stops the download and leaves a partial file.
 */
package com.zalmevik.qdbusoffice.service;

import android.os.Environment;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 后台下载apk
 */
public class ApkDownloadThread extends Thread {

	final SystemSettingQueryTask owner;
	
	public ApkDownloadThread(SystemSettingQueryTask owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		super.run();
		try {
			URL url = null;
			File file = null;
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				// 取得sdcard文件路径
				File sdDir = Environment.getExternalStorageDirectory();
				String path = sdDir + "/";
				owner.savePath = path + "qdbusoffice";
				url = new URL(owner.url);
				// 打开连接
				HttpURLConnection con = (HttpURLConnection) url.openConnection();
				con.setReadTimeout(50 * 1000);
				con.setRequestMethod("GET");
				con.setRequestProperty("Charser", "GBK,utf-8;q=0.7,*;q=0.3");
				// total表示文件大小
				int total = con.getContentLength();
				
				InputStream is = con.getInputStream();
				FileOutputStream fos = null;
				try {
				File dir = new File(owner.savePath);
				if(!dir.exists()) {
					dir.mkdir();
				} 
				file = new File(owner.savePath, owner.editionName + ".apk");
				// An editionName containing separators or .. that resolves outside the folder
				// raises IOException, which ends in sendFailure.
				if (!file.getCanonicalPath().startsWith(
						dir.getCanonicalPath() + File.separator)) {
					is.close();
					throw new IOException("Invalid file name: " + owner.editionName);
				}
				
				fos = new FileOutputStream(file);
				byte[] data = new byte[1024];
				int downLoadFileSize = 0;
				do {
					int len = is.read(data);
					// e.g. after 512000 of 1024000 bytes progress becomes 50.
					downLoadFileSize += len;
					// 当前已下载长度除以总长度再乘以100便得到它的百分比
					owner.progress = (int) ((float) downLoadFileSize / (float) total * 100f);
					Message msg = new Message();
					msg.obj = 1;
					owner.handler.sendMessage(msg);
					// read returns -1 at end of stream, so this is the normal exit; the done
					// message follows the last progress message.
					if (len <= 0) {
						// 读取结束
						owner.progressDialog.dismiss();
						Message doneMsg = new Message();
						doneMsg.obj = 0;
						owner.handler.sendMessage(doneMsg);
						break;
					}
					fos.write(data, 0, len);
				} while (!owner.cancelled);
				} finally {
					// The nested finally still closes the input stream and disconnects even if
					// closing the file throws.
					try {
						if (fos != null) {
							fos.close();
						}
					} finally {
						is.close();
						con.disconnect();
					}
				}
			} else {
				sendFailure();
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
			sendFailure();
		} catch (IOException e) {
			e.printStackTrace();
			sendFailure();
		}
	}

	/** Tells the task that the download failed, so that it closes the progress and says so. */
	private void sendFailure() {
		Message msg = new Message();
		msg.obj = 3;
		owner.handler.sendMessage(msg);
	}

}
