/*
 * Robolectric tests of the system settings screen, each starting from a login and an activity
 * built by open(). The first test checks the version label and the cache size read from the image
 * loader's disk cache. It then clears the cache and follows the jump to the password screen. The
 * second test drives the update check through its progress dialog and the up-to-date answer, then
 * the offer once the server data reports a newer version, then a download that fails after the
 * server stops.
 */
package com.zalmevik.qdbusoffice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonPrimitive;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;

@RunWith(RobolectricTestRunner.class)
public class SystemSettingActivityTest extends StandInTest {

	/**
	 * Logs in before building so the activity has a session; setup() runs it through create, start
	 * and resume.
	 */
	private SystemSettingActivity open() throws Exception {
		login("20001", "zzq123");
		return Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
	}

	private String text(SystemSettingActivity settings, int id) {
		return ((TextView) settings.findViewById(id)).getText().toString();
	}

	@Test
	public void showsVersionAndCacheAndClearsTheCache() throws Exception {
		// Empties the disk cache first so the single file written below is the whole cache size.
		ImageLoader.getInstance().clearDiskCache();
		File dir = ImageLoader.getInstance().getDiskCache().getDirectory();
		try (RandomAccessFile f = new RandomAccessFile(new File(dir, "cached"), "rw")) {
			// A 2,048,000-byte file is enough for the size label, which the screen shows as 2.0MB.
			f.setLength(2_048_000);
		}
		SystemSettingActivity settings = open();
		assertEquals("当前版本1.0", text(settings, R.id.version_current));
		assertEquals("当前缓存:2.0MB", text(settings, R.id.tv_huancun));

		click(settings, R.id.clearhc);
		assertEquals("当前缓存:0.0MB", text(settings, R.id.tv_huancun));
		assertEquals("清理完毕", ShadowToast.getTextOfLatestToast());

		click(settings, R.id.edit_password);
		assertEquals(EditPasswordActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
	}

	@Test
	public void checkUpdateSaysUpToDateOrOffersTheNewVersion() throws Exception {
		SystemSettingActivity settings = open();
		click(settings, R.id.update_version);
		// A progress dialog shows while the check runs, so the answer is the first later dialog
		// that is not a ProgressDialog.
		waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
		AlertDialog latest = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("当前已是最新版本", shadowOf(latest).getMessage().toString());
		assertTrue(!settings.progressDialog.isShowing());
		latest.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper lets the dismissal from the button click run before isShowing is
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(!latest.isShowing());

		// Raising EditionNum in the server's version data above the current 1.0 makes the next
		// check offer an update.
		server.data().getAsJsonObject("version").add("EditionNum", new JsonPrimitive(2.0));
		click(settings, R.id.update_version);
		// Also compares with the earlier dialog, because the up-to-date dialog stays the latest
		// one until the new answer arrives.
		waitFor(() -> ShadowDialog.getLatestDialog() != latest
				&& !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
		AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(shadowOf(offer).getMessage().toString().startsWith("发现新版本"));

		// a download that breaks off closes its progress and says so
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Mounted storage lets the download start, and stopping the server makes it fail;
		// resetting toasts ensures the failure toast is the one read.
		server.stop();
		ShadowToast.reset();
		offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ProgressDialog download = (ProgressDialog) ShadowDialog.getLatestDialog();
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
		assertTrue(!download.isShowing());
	}
}
