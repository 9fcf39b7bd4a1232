/*
 * Covers the announcement and regulation lists opened from the main screen's left menu. It checks
 * the first page, paging by pulling up, reloading by pulling down, the toasts for empty and failed
 * answers, and the new marks that reading an item clears. open waits for the list view to exist
 * and to be answered before it checks the title bar. pull makes up a drag gesture, and pullUp uses
 * it to fetch the next page. Read marks are checked per user by logging in as a second user, and
 * the detail screens are built from the intent that a row click starts.
 */
package com.zalmevik.qdbusoffice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.view.pullview.AbPullToRefreshView;
import com.cyrobex.main.MainActivity;
import com.google.gson.JsonArray;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 公告通知 and 规章制度: the lists, their paging and read marks, and the detail screens. */
@RunWith(RobolectricTestRunner.class)
public class NoticeListsTest extends StandInTest {

	/** Opens the left menu's row of that name and waits for the list's first answer. */
	private ListView open(MainActivity main, String row, int listId) throws Exception {
		// The reset lets an empty or failed first answer be read from the toast record afterwards.
		ShadowToast.reset();
		leftRow(main, row);
		waitFor(() -> main.findViewById(listId) != null);
		ListView list = (ListView) main.findViewById(listId);
		waitForAnswer(list);
		settle();
		// The title bar must read the row's name, which shows that the requested page replaced the
		// one before.
		assertEquals(row, ((TextView) main.findViewById(R.id.tv_Title)).getText().toString());
		return list;
	}

	/**
	 * Sends a down, five evenly spaced moves and an up at a fixed x; with dy -250 the moves reach
	 * y 250, 200, 150, 100 and 50, a drag upward, while a positive dy drags downward.
	 */
	static void pull(View view, float dy) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
		for (int i = 1; i <= 5; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 100, 300 + dy * i / 5, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, 300 + dy, 0));
	}

	/** Scrolls to the last row and pulls up; waits until the list has grown or load-more is off. */
	private static void pullUp(ListView list) throws Exception {
		int before = list.getCount();
		list.setSelection(before - 1);
		// Running the main looper lets the new selection take effect before the gesture is sent.
		shadowOf(Looper.getMainLooper()).idle();
		pull((AbPullToRefreshView) list.getParent(), -250);
		// Only growth ends this wait, so the last-page pull below waits on the footer instead,
		// since that pull adds nothing.
		waitFor(() -> list.getCount() > before);
	}

	private static boolean isNew(ListView list, int position, int markId) {
		// Builds a fresh row view and reports whether its mark view is visible.
		return list.getAdapter().getView(position, null, list).findViewById(markId).getVisibility() == View.VISIBLE;
	}

	@Test
	public void announcementsPageAndReload() throws Exception {
		MainActivity main = loginToMain("10001", "154321");
		ListView list = open(main, "公告通知", R.id.news_list_view);
		// Pages hold 8: the count goes 8, 16 and then 20, so the last page holds 4.
		assertEquals(8, list.getCount());
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("年终总结大会通知", text(first, R.id.index_title));
		assertEquals("发布人 :办公室", text(first, R.id.index_detail));
		assertEquals("2024-10-07", text(first, R.id.sendtime));
		assertTrue(isNew(list, 0, R.id.iv_new));

		pullUp(list);
		assertEquals(16, list.getCount());
		pullUp(list);
		assertEquals(20, list.getCount());
		AbPullToRefreshView pullView = (AbPullToRefreshView) list.getParent();
		list.setSelection(19);
		shadowOf(Looper.getMainLooper()).idle();
		pull(pullView, -250);
		// The footer shows while the request runs and hides once its answer, with nothing new,
		// arrives; the count stays 20.
		assertTrue(pullView.getFooterView().isShown());
		waitFor(() -> !pullView.getFooterView().isShown());
		assertEquals(20, list.getCount());
		// none is left: pulling up again loads nothing
		pull(pullView, -250);
		// Once the end has been reached, a pull upward no longer even shows the footer.
		assertFalse(pullView.getFooterView().isShown());

		list.setSelection(0);
		shadowOf(Looper.getMainLooper()).idle();
		// Pulling down at the top shows the header and reloads, which brings the list back to its
		// first page of 8.
		pull(pullView, 250);
		assertTrue(pullView.getHeaderView().isShown());
		waitFor(() -> !pullView.getHeaderView().isShown());
		assertEquals(8, list.getCount());
	}

	@Test
	public void emptyAndFailedAnswersAreTold() throws Exception {
		MainActivity main = loginToMain("20001", "zzq123");
		// An empty array is put in place of the announcement data, so the answer has no items.
		server.data().add("announcements", new JsonArray());
		ListView list = open(main, "公告通知", R.id.news_list_view);
		assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
		// On an empty answer no adapter is set at all; the toast alone tells the user.
		assertNull(list.getAdapter());

		// With the server stopped the regulations request fails, and its toast is awaited on its
		// own after open returns.
		server.stop();
		open(main, "规章制度", R.id.rules_list_view);
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("服务器连接异常", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void readingAnAnnouncementClearsItsMarkForThisUserOnly() throws Exception {
		MainActivity main = loginToMain("10001", "154321");
		ListView list = open(main, "公告通知", R.id.news_list_view);
		// Opening the first item records it as read for this user and starts the detail screen.
		list.performItemClick(null, 0, 0);
		Intent detail = shadowOf(main).getNextStartedActivity();
		assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
		NewsDetailActivity news = Robolectric.buildActivity(NewsDetailActivity.class, detail).setup().get();
		assertEquals("年终总结大会通知", ((TextView) news.findViewById(R.id.news_title)).getText().toString());
		assertEquals("发布人: 办公室", ((TextView) news.findViewById(R.id.txt_fabu)).getText().toString());
		assertEquals("发布时间:  2024-10-07", ((TextView) news.findViewById(R.id.news_datetime)).getText().toString());
		WebView content = (WebView) news.findViewById(R.id.news_content);
		// The content goes in as HTML through loadDataWithBaseURL, which the shadow records.
		assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("<h3>年终总结大会通知</h3>"));

		// Reopening fetches the list again: the first row has lost its mark and the second keeps
		// its own.
		list = open(main, "公告通知", R.id.news_list_view);
		assertFalse(isNew(list, 0, R.id.iv_new));
		assertTrue(isNew(list, 1, R.id.iv_new));

		// A second user still sees the same first item marked new, so read marks are kept per
		// user.
		ListView other = open(loginToMain("20002", "sl8888"), "公告通知", R.id.news_list_view);
		assertEquals("年终总结大会通知", text(other.getAdapter().getView(0, null, other), R.id.index_title));
		assertTrue(isNew(other, 0, R.id.iv_new));
	}

	@Test
	public void regulationsPageAndKeepTheirReadMarks() throws Exception {
		MainActivity main = loginToMain("20001", "zzq123");
		ListView list = open(main, "规章制度", R.id.rules_list_view);
		assertEquals(8, list.getCount());
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("员工培训管理制度", text(first, R.id.index_title));
		assertEquals("2023-12-05", text(first, R.id.sendtime3));
		assertTrue(isNew(list, 0, R.id.iv_isNew));
		pullUp(list);
		assertEquals(12, list.getCount());

		// Item 1 is read after paging to 12 rows; on reload item 0 is still new and item 1 is not.
		list.performItemClick(null, 1, 1);
		Intent detail = shadowOf(main).getNextStartedActivity();
		RulesDetailActivity rules = Robolectric.buildActivity(RulesDetailActivity.class, detail).setup().get();
		assertEquals("安全里程奖励办法", ((TextView) rules.findViewById(R.id.rules_title)).getText().toString());
		assertEquals("发布人:办公室", ((TextView) rules.findViewById(R.id.txt_fabu22)).getText().toString());
		WebView content = (WebView) rules.findViewById(R.id.rules_content);
		assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("安全里程奖励办法"));

		list = open(main, "规章制度", R.id.rules_list_view);
		assertTrue(isNew(list, 0, R.id.iv_isNew));
		assertFalse(isNew(list, 1, R.id.iv_isNew));
	}
}
