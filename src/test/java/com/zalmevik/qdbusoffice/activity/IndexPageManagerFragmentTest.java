/*
 * Tests the home page opened by the logo. Its tiles follow the logged-in user's rights: a manager
 * gets 营收管理 and 安全里程, while user 20001 gets a fixed set. It checks the five notices with date and
 * new mark, opening a notice, a pull-down refresh that shows a notice added on the server, and the
 * more link. It also checks the toast and missing adapter when there are no notices.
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
import android.widget.TextView;

import com.cyrobex.main.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.StandInTest;
import com.zalmevik.qdbusoffice.view.RefreshableView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 首页: the logo opens it with the latest notices and the tiles of the user's rights. */
@RunWith(RobolectricTestRunner.class)
public class IndexPageManagerFragmentTest extends StandInTest {

	/**
	 * Resets the toast, clicks the logo and idles the main looper so the page switch is done
	 * before the title is checked. It then waits for the notice list's first answer.
	 */
	private static ListView openHome(MainActivity main) throws Exception {
		ShadowToast.reset();
		main.findViewById(R.id.logo).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("首页", ((TextView) main.findViewById(R.id.tv_Title)).getText().toString());
		ListView list = (ListView) main.findViewById(R.id.index_news_lv);
		waitForAnswer(list);
		return list;
	}

	@Test
	public void logoOpensTheHomePageWithNoticesAndTiles() throws Exception {
		MainActivity main = loginToMain("10001", "154321");
		ListView list = openHome(main);
		View home = main.findViewById(R.id.refresh_root);
		// These tile labels come from user 10001's rights; the second test shows other labels for
		// another user.
		assertEquals("营收管理", text(home, R.id.common_text_2));
		assertEquals("安全里程", text(home, R.id.common_text_5));
		assertEquals(5, list.getCount());
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("年终总结大会通知", text(first, R.id.index_title));
		// The row shows only the date part of the release time.
		assertEquals("2024-10-07", text(first, R.id.sendtime2));
		assertEquals(View.VISIBLE, first.findViewById(R.id.iv_isNew2).getVisibility());
		assertTrue(text(home, R.id.txt_newtime).startsWith("上次刷新时间: "));

		list.performItemClick(null, 0, 0);
		Intent detail = shadowOf(main).getNextStartedActivity();
		assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("年终总结大会通知", detail.getStringExtra("newsTitle"));

		// a new notice shows after pulling down
		JsonObject notice = server.data().getAsJsonArray("announcements").get(0).getAsJsonObject().deepCopy();
		notice.addProperty("ID", "999");
		notice.addProperty("Title", "春运安全动员");
		notice.addProperty("RealeaseDateTime", "2026-12-01 08:00:00");
		server.data().getAsJsonArray("announcements").add(notice);
		RefreshableView refresh = (RefreshableView) main.findViewById(R.id.refresh_root);
		NoticeListsTest.pull(refresh, 250);
		// Right after the pull, the header is still shown while the refresh request is pending.
		// The list is read again once the header is gone.
		assertEquals(View.VISIBLE, refresh.getHeaderView().getVisibility());
		ListView fresh = (ListView) main.findViewById(R.id.index_news_lv);
		waitFor(() -> refresh.getHeaderView().getVisibility() == View.GONE);
		assertEquals("春运安全动员", text(fresh.getAdapter().getView(0, null, fresh), R.id.index_title));

		main.findViewById(R.id.news_more).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("公告通知", ((TextView) main.findViewById(R.id.tv_Title)).getText().toString());
	}

	@Test
	public void fixedTilesFillUpAndNoNoticesAreTold() throws Exception {
		MainActivity main = loginToMain("20001", "zzq123");
		// The notices are removed after login so that only the home page's request sees none.
		server.data().add("announcements", new JsonArray());
		ListView list = openHome(main);
		View home = main.findViewById(R.id.refresh_root);
		assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
		assertNull(list.getAdapter());
		// With user 20001 the tiles are filled from a fixed set, and tile 3 starts SalaryActivity.
		assertEquals("车辆违规", text(home, R.id.common_text_2));
		assertEquals("个人薪资", text(home, R.id.common_text_3));
		assertEquals("乘车记录", text(home, R.id.common_text_5));

		main.findViewById(R.id.common_3).performClick();
		assertEquals(SalaryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}
}
