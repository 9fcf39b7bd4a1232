/*
 * Tests the 班前叮嘱 page, opened through ArrangeListActivityTest.openPage. Reminder rows arrive from
 * the server into a LinearLayout, each row with a CheckBox at child 0 and its text at child 1. All
 * rows start ticked. Submitting sends the unticked texts for the employee and returns to 首页, and
 * an empty server list gives a toast instead of rows.
 */
package com.zalmevik.qdbusoffice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrobex.main.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;

/** 班前叮嘱: tick the reminders, submit the unticked ones. */
@RunWith(RobolectricTestRunner.class)
public class DingZhuFragmentTest extends StandInTest {

	@Test
	public void submitsTheUntickedRemindersAndGoesHome() throws Exception {
		MainActivity main = loginToMain("20001", "zzq123");
		View page = ArrangeListActivityTest.openPage(main, "班前叮嘱");
		LinearLayout rows = (LinearLayout) page.findViewById(R.id.lili2);
		// Rows are added only after the request answers, so the test waits for the first one.
		waitFor(() -> rows.getChildCount() > 0);
		assertEquals(4, rows.getChildCount());
		for (int i = 0; i < 4; i++)
			assertTrue(((CheckBox) ((LinearLayout) rows.getChildAt(i)).getChildAt(0)).isChecked());
		// Rows 1 and 3 are unticked next, and those two texts are what the submit must send.
		assertEquals("雨天路滑，减速慢行", ((TextView) ((LinearLayout) rows.getChildAt(1)).getChildAt(1)).getText().toString());
		((LinearLayout) rows.getChildAt(1)).getChildAt(0).performClick();
		((LinearLayout) rows.getChildAt(3)).getChildAt(0).performClick();

		// Resetting here lets the wait below end on the submit's own toast.
		ShadowToast.reset();
		page.findViewById(R.id.btnselect).performClick();
		waitFor(() -> ShadowToast.getLatestToast() != null);
		// Idling after the toast lets any main-looper work that follows it, such as going home,
		// run before the title is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("提交成功!", ShadowToast.getTextOfLatestToast());
		assertEquals("首页", text(main.getWindow().getDecorView(), R.id.tv_Title));
		// The server keeps what was sent. The first entry carries EmpID 2001 for login 20001.
		JsonObject sent = server.data().getAsJsonArray("unconfirmedReminders").get(0).getAsJsonObject();
		assertEquals("2001", sent.get("EmpID").getAsString());
		// Content holds the unticked texts joined by "|". Comparing them as sets keeps the check
		// independent of their order.
		assertEquals(new HashSet<String>(Arrays.asList("雨天路滑，减速慢行", "注意车内老人和儿童")),
				new HashSet<String>(Arrays.asList(sent.get("Content").getAsString().split("\\|"))));
	}

	@Test
	public void aSingleReminderShowsItsRow() throws Exception {
		MainActivity main = loginToMain("20001", "zzq123");
		JsonArray one = new JsonArray();
		// The server's shiftReminders is replaced after login but before the page opens, so the
		// page loads this single reminder.
		one.add("进站停稳后再开门");
		server.data().add("shiftReminders", one);
		View page = ArrangeListActivityTest.openPage(main, "班前叮嘱");
		LinearLayout rows = (LinearLayout) page.findViewById(R.id.lili2);
		waitFor(() -> rows.getChildCount() > 0);
		assertEquals(1, rows.getChildCount());
		assertEquals("进站停稳后再开门", ((TextView) ((LinearLayout) rows.getChildAt(0)).getChildAt(1)).getText().toString());
	}

	@Test
	public void noRemindersAreTold() throws Exception {
		MainActivity main = loginToMain("20001", "zzq123");
		// With an empty reminder list the page adds no rows and only shows the toast.
		server.data().add("shiftReminders", new JsonArray());
		ArrangeListActivityTest.openPage(main, "班前叮嘱");
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("暂无班前叮嘱信息!", ShadowToast.getTextOfLatestToast());
	}
}
