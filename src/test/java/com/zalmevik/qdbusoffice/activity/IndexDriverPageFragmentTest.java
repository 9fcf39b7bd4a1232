/*
 * Tests the drivers' home page. It checks five notices with a new mark on unread ones, and that
 * reading one clears its mark after the main screen resumes. Pulling the page down brings in a
 * notice added on the server. It also checks the more link, the empty state and the four fixed
 * tiles, two of which start activities and two of which switch pages. openHome is called again
 * whenever another page has replaced the home page.
 */
package com.zalmevik.qdbusoffice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.cyrobex.main.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.StandInTest;
import com.zalmevik.qdbusoffice.view.RefreshableView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import androidx.test.platform.app.InstrumentationRegistry;

/** 主页 of the drivers: the latest notices with their marks, and the four fixed tiles. */
@RunWith(RobolectricTestRunner.class)
public class IndexDriverPageFragmentTest extends StandInTest {

	/**
	 * Opens the 主页 page and waits for the notice list's first answer before returning it.
	 */
	private static ListView openHome(MainActivity main) throws Exception {
		View page = ArrangeListActivityTest.openPage(main, "主页");
		ListView list = (ListView) page.findViewById(R.id.index_news_lv);
		waitForAnswer(list);
		return list;
	}

	/**
	 * Builds a fresh row through the adapter with no view to recycle, so the mark reflects the
	 * adapter's current data.
	 */
	private static boolean isNew(ListView list, int position) {
		return list.getAdapter().getView(position, null, list).findViewById(R.id.iv_isNew2).getVisibility() == View.VISIBLE;
	}

	@Test
	public void showsTheLatestNoticesWhoseMarkGoesOnceRead() throws Exception {
		MainActivity main = loginToMain("20001", "zzq123");
		ListView list = openHome(main);
		View home = main.findViewById(R.id.refresh_root);
		assertEquals(5, list.getCount());
		assertEquals("年终总结大会通知", text(list.getAdapter().getView(0, null, list), R.id.index_title));
		assertTrue(isNew(list, 0));
		assertTrue(text(home, R.id.txt_newtime).startsWith("上次刷新时间: "));

		// Building NewsDetailActivity marks the notice as read. Pausing and resuming main makes
		// the home page reload, and the list is looked up again because it may be a new view.
		list.performItemClick(null, 0, 0);
		Intent detail = nextStarted(main);
		assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("年终总结大会通知", detail.getStringExtra("newsTitle"));
		Robolectric.buildActivity(NewsDetailActivity.class, detail).setup();
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
		waitFor(() -> !isNew((ListView) main.findViewById(R.id.index_news_lv), 0));
		ListView back = (ListView) main.findViewById(R.id.index_news_lv);
		// Only the opened notice loses its mark; the second one stays new.
		assertTrue(!isNew(back, 0) && isNew(back, 1));
		settle();

		// A copy of the first notice gets a new ID and a later release time, so after refresh it
		// is listed first.
		JsonObject notice = server.data().getAsJsonArray("announcements").get(0).getAsJsonObject().deepCopy();
		notice.addProperty("ID", "999");
		notice.addProperty("Title", "春运安全动员");
		notice.addProperty("RealeaseDateTime", "2026-12-01 08:00:00");
		server.data().getAsJsonArray("announcements").add(notice);
		RefreshableView refresh = (RefreshableView) home;
		// A pull of 250 triggers a refresh, and the header is hidden again once the refresh is
		// done.
		NoticeListsTest.pull(refresh, 250);
		waitFor(() -> refresh.getHeaderView().getVisibility() == View.GONE);
		settle();
		ListView fresh = (ListView) main.findViewById(R.id.index_news_lv);
		assertEquals("春运安全动员", text(fresh.getAdapter().getView(0, null, fresh), R.id.index_title));

		// The more link switches the main screen to the notice page instead of starting an
		// activity.
		main.findViewById(R.id.news_more).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("公告通知", text(main.getWindow().getDecorView(), R.id.tv_Title));
	}

	@Test
	public void tilesOpenTheirPagesAndNoNoticesAreTold() throws Exception {
		// Empties menuList on the fourth user entry in the server data before logging in as 20002.
		server.data().getAsJsonArray("users").get(3).getAsJsonObject().addProperty("menuList", "");
		MainActivity main = loginToMain("20002", "sl8888");
		// The notices are removed only after login, so only the home page's request sees an empty
		// list. That request ends in a toast and leaves the list with no adapter.
		server.data().add("announcements", new JsonArray());
		ListView list = openHome(main);
		assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
		assertNull(list.getAdapter());

		// Tiles 4 and 5 start activities, while tiles 2 and 3 switch pages. The home page is
		// reopened before tile 3 because tile 2 replaced it.
		main.findViewById(R.id.common_4).performClick();
		assertEquals(AlertInfoListActivity.class.getName(), nextStarted(main).getComponent().getClassName());
		main.findViewById(R.id.common_5).performClick();
		assertEquals(BusStatusActivity.class.getName(), nextStarted(main).getComponent().getClassName());
		main.findViewById(R.id.common_2).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("配车排班", text(main.getWindow().getDecorView(), R.id.tv_Title));
		openHome(main);
		main.findViewById(R.id.common_3).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("运营情况", text(main.getWindow().getDecorView(), R.id.tv_Title));
	}
}
