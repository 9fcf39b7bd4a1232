/*
 * Walks the app from its launcher intent screen by screen, building each activity, idling the main
 * looper, printing its visible texts and saving a PNG of its window. It then waits up to 15
 * seconds for that activity to start another, and stops at the login screen or when nothing is
 * started. HTTP goes through a local proxy setting pointing at StandInServer, either one started
 * here on a free port or one already running on the port given as a system property. Native
 * graphics mode is needed so that drawing the window yields real pixels.
 */
package com.zalmevik.qdbusoffice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import server.StandInServer;

/**
 * Starts the app from its launcher, against the stand-in server on the port given as
 * -Dstandin.port (or one of its own), and follows the activities that it starts up to the login
 * screen, saving a screenshot of each screen in target/screens and printing its texts. Run with
 * mvn test -Dtest=AppStart (not part of the test suite).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void startToLogin() throws Exception {
		String port = System.getProperty("standin.port", "");
		// Port 0 lets the server take any free port; when a port is given, no server is started
		// here and none is stopped at the end.
		StandInServer own = port.isEmpty() ? StandInServer.start(0) : null;
		// With the JVM's proxy properties set, the app's plain HTTP requests go to the local
		// server whatever host they name.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", own != null ? String.valueOf(own.port()) : port);
		String pkg = RuntimeEnvironment.getApplication().getPackageName();
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
		// n numbers the screenshots in the order the screens appear; the loop ends when no next
		// intent arrives.
		for (int n = 1; intent != null; n++) {
			String name = intent.getComponent().getClassName();
			Activity activity = Robolectric.buildActivity(
					Class.forName(name).asSubclass(Activity.class), intent).setup().get();
			shadowOf(Looper.getMainLooper()).idle();
			System.out.println("== " + name);
			printTexts(activity.getWindow().getDecorView());
			save(activity, new File(System.getProperty("shot.dir", "target/screens"),
					n + "-" + intent.getComponent().getShortClassName() + ".png"));
			// The login screen waits for user input and starts nothing by itself, so the walk
			// stops here instead of waiting out the timeout.
			if (name.endsWith(".LoginActivity")) {
				break;
			}
			long deadline = System.currentTimeMillis() + 15_000;
			// Screens that move on after a delay need looper time, so the looper is advanced 100
			// ms of simulated time per step, while the real sleep gives background requests time
			// to answer.
			while (shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
				Thread.sleep(10);
			}
			// Returns null when nothing was started before the deadline, which ends the loop.
			intent = shadowOf(activity).getNextStartedActivity();
		}
		if (own != null) {
			own.stop();
		}
	}

	/**
	 * Walks the view tree depth first; a shown TextView with no text prints its hint in brackets,
	 * and views that are not shown print nothing.
	 */
	private static void printTexts(View view) {
		if (view instanceof TextView && view.isShown()) {
			CharSequence text = ((TextView) view).getText();
			CharSequence hint = ((TextView) view).getHint();
			if (text.length() > 0 || hint != null) {
				System.out.println("  " + (text.length() > 0 ? text : "[" + hint + "]"));
			}
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}

	private static void save(Activity activity, File file) throws Exception {
		View decor = activity.getWindow().getDecorView();
		// Draws the decor view at its laid-out size; a width or height of zero makes createBitmap
		// throw.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality value of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("  screenshot: " + file);
	}
}
