package com.zalmevik.qdbusoffice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrobex.login.CorporateCultureIndexActivity;
import com.cyrobex.login.LoginActivity;
import com.cyrobex.main.MainActivity;
import com.cyrobex.main.MenuInfo;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.app.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import net.simonvt.numberpicker.NumberPicker;

import server.StandInServer;

/**
 * Starts the stand-in server for each test and points the app's HTTP at it with the JVM's proxy
 * setting, as the README's start does.
 */
public abstract class StandInTest {
	protected StandInServer server;

	@Before
	public void startServer() throws Exception {
		server = StandInServer.start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Runs the main looper until the condition holds, for at most 10 s. */
	protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long deadline = System.currentTimeMillis() + 10_000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets the late answers of requests still in flight arrive (the cascaded spinners ask more than once). */
	protected static void settle() throws InterruptedException {
		for (int i = 0; i < 50; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Waits until the list has its adapter or a toast tells why not (reset the toasts before the request). */
	protected static void waitForAnswer(ListView list) throws InterruptedException {
		waitFor(() -> list.getAdapter() != null || ShadowToast.getLatestToast() != null);
	}

	protected static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	protected static MyApplication app() {
		return (MyApplication) RuntimeEnvironment.getApplication();
	}

	/** Types the name and password into the login screen and presses 登录. */
	protected static void typeLogin(LoginActivity login, String name, String password) {
		((EditText) login.findViewById(R.id.userName)).setText(name);
		((EditText) login.findViewById(R.id.userPwd)).setText(password);
		login.findViewById(R.id.loginBtn).performClick();
	}

	/** Logs in through LoginActivity and returns the intent that it starts next. */
	protected static Intent login(String name, String password) throws InterruptedException {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		typeLogin(login, name, password);
		waitFor(() -> login.isFinishing());
		Intent next = shadowOf(login).getNextStartedActivity();
		waitFor(() -> app().getOrgInfoList() != null);
		return next;
	}

	/** Logs in and follows the app through CorporateCultureIndexActivity to MainActivity. */
	protected static MainActivity loginToMain(String name, String password) throws InterruptedException {
		Intent index = login(name, password);
		CorporateCultureIndexActivity culture = Robolectric.buildActivity(
				CorporateCultureIndexActivity.class, index).setup().get();
		MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted(culture)).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	/** Taps the left menu's row of that name and returns the page that it shows. */
	protected static Fragment leftRow(MainActivity main, String row) {
		ListView menu = (ListView) main.findViewById(R.id.left_menu).findViewById(R.id.list_menu);
		for (int i = 0; i < menu.getCount(); i++)
			if (((MenuInfo) menu.getItemAtPosition(i)).getName().equals(row))
				menu.performItemClick(null, i, i);
		shadowOf(Looper.getMainLooper()).idle();
		return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
	}

	/** Taps the right menu's row of that name and returns the intent that it starts. */
	protected static Intent rightRow(MainActivity main, String row) {
		GridView grid = (GridView) main.findViewById(R.id.right_menu).findViewById(R.id.list_menu);
		for (int i = 0; i < grid.getCount(); i++)
			if (((MenuInfo) grid.getItemAtPosition(i)).getName().equals(row))
				grid.performItemClick(null, i, i);
		return nextStarted(main);
	}

	protected static Intent nextStarted(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	protected static boolean click(Activity activity, int id) {
		View view = activity.findViewById(id);
		return view.performClick();
	}

	/** Taps the date field and returns the date dialog that it opens. */
	protected static View dateDialog(FragmentActivity activity, View field) {
		field.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("df")).getView();
	}

	/** Turns the date dialog's pickers of the field to year, month and day, as the user does, and presses 确定. */
	protected static void pickDate(FragmentActivity activity, View field, int... ymd) {
		View dialog = dateDialog(activity, field);
		int[] ids = { R.id.numberPicker_year, R.id.numberPicker_month, R.id.numberPicker_day };
		for (int i = 0; i < 3; i++)
			turn(dialog, ids[i], ymd[i]);
		dialog.findViewById(R.id.okBtn).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Turns the picker to the value as the user does, so that its listener hears of it. */
	protected static void turn(View root, int id, int value) {
		NumberPicker picker = (NumberPicker) root.findViewById(id);
		int old = picker.getValue();
		picker.setValue(value);
		if (shadowOf(picker).getOnValueChangeListener() != null)
			shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, value);
	}
}
