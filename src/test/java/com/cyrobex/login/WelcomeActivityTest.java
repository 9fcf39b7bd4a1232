/*
 * Robolectric tests of WelcomeActivity's version check. After its delay it goes to LoginActivity
 * when the version is current, or when the server is down, with a toast. When the version data
 * names a newer edition, it offers a dialog: declining goes to login; accepting shows a
 * ProgressDialog and ends in an install Intent for the downloaded APK.
 */
package com.cyrobex.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.google.gson.JsonPrimitive;
import com.zalmevik.qdbusoffice.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.zip.ZipFile;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest extends StandInTest {

	/** Starts the launcher and lets its 3 s pass. */
	private WelcomeActivity start() {
		// The main looper is advanced by hand: at 2 s nothing may have started yet, then one more
		// second lets the delayed step run.
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertNull(nextStarted(welcome));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		return welcome;
	}

	private void newerVersion() {
		// Raises EditionNum to 1.1 and sets the edition name, which the dialog message and the APK
		// file name must then contain.
		server.data().getAsJsonObject("version").add("EditionNum", new JsonPrimitive(1.1));
		server.data().getAsJsonObject("version").add("EditionName", new JsonPrimitive("qdbusoffice_1.1"));
	}

	@Test
	public void upToDateGoesOnToLogin() throws Exception {
		WelcomeActivity welcome = start();
		waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
		assertEquals(LoginActivity.class.getName(), nextStarted(welcome).getComponent().getClassName());
	}

	@Test
	public void noServerToastsAndStillLogsIn() throws Exception {
		// With the server stopped the version check fails, but the launcher must still go on to
		// login.
		server.stop();
		WelcomeActivity welcome = start();
		waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
		assertEquals("服务器连接异常", ShadowToast.getTextOfLatestToast());
		assertEquals(LoginActivity.class.getName(), nextStarted(welcome).getComponent().getClassName());
	}

	@Test
	public void newerVersionDeclinedGoesToLogin() throws Exception {
		newerVersion();
		WelcomeActivity welcome = start();
		waitFor(() -> ShadowDialog.getLatestDialog() != null);
		AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(shadowOf(offer).getMessage().toString().contains("qdbusoffice_1.1"));
		// The negative button declines; idling the looper runs the posted work before the started
		// activity is checked.
		offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(LoginActivity.class.getName(), nextStarted(welcome).getComponent().getClassName());
	}

	@Test
	public void newerVersionAcceptedDownloadsAndInstalls() throws Exception {
		// Reports external storage as mounted before the download starts.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		newerVersion();
		WelcomeActivity welcome = start();
		waitFor(() -> ShadowDialog.getLatestDialog() != null);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress instanceof ProgressDialog);
		waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
		Intent install = nextStarted(welcome);
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The path of the Intent's data URI is the saved file, opened as a zip to show that a
		// non-empty archive arrived.
		File apk = new File(install.getData().getPath());
		assertEquals("qdbusoffice_1.1.apk", apk.getName());
		try (ZipFile zip = new ZipFile(apk)) {
			assertTrue(zip.size() > 0);
		}
	}
}
