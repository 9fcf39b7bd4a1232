/*
 * Tests the driver's 运营情况 page. The today tab shows sums of distance and trips above a list of
 * trips, and the tomorrow tab hides the sums and lists the trips still to go. Every answer or
 * failure is awaited with waitForAnswer, which stops on either an adapter or a toast, so toasts
 * are reset before each request. The second test empties the server's trips and then stops the
 * server, so each empty or failed answer reaches its own toast.
 */
package com.zalmevik.qdbusoffice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.cyrobex.main.MainActivity;
import com.google.gson.JsonArray;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 运营情况: today's sums and trips, and the trips still to go. */
@RunWith(RobolectricTestRunner.class)
public class ArrangeListActivityTest extends StandInTest {

	/** Taps the left menu's row of that name and returns the screen. */
	static View openPage(MainActivity main, String row) {
		// Resetting the toasts first keeps an older toast from ending the next waitForAnswer
		// early.
		ShadowToast.reset();
		leftRow(main, row);
		// Calling findViewById on the title view with its own id returns that view, so this reads
		// the screen title.
		assertEquals(row, text(main.findViewById(R.id.tv_Title), R.id.tv_Title));
		return main.getWindow().getDecorView();
	}

	private static void tab(View page, int id) {
		ShadowToast.reset();
		page.findViewById(id).performClick();
	}

	@Test
	public void showsTodaysSumsAndTripsThenTheTripsToGo() throws Exception {
		View page = openPage(loginToMain("20001", "zzq123"), "运营情况");
		ListView list = (ListView) page.findViewById(R.id.h_list_view);
		waitForAnswer(list);
		// Distances are shown with two decimals and trip counts with one.
		assertEquals("已完成里程(公里):25.00", text(page, R.id.tv_MileFinishSum));
		assertEquals("计划总里程(公里):50.00", text(page, R.id.tv_MilePlanSum));
		assertEquals("已完成的非营运里程(公里):3.50", text(page, R.id.tv_MileNotFinishSum));
		assertEquals("完成车次:2.0", text(page, R.id.tv_SeqFinishSum));
		assertEquals("计划车次:4.0", text(page, R.id.tv_SeqPlanSum));
		assertEquals(5, list.getCount());
		// Adapter views are built directly, so rows below the visible area can be checked too.
		View second = list.getAdapter().getView(1, null, list);
		assertEquals("08:00", text(second, R.id.txt_LeaveTime));
		assertEquals("已完成", text(second, R.id.txt_IsFinished));
		assertEquals("晚点", text(second, R.id.tv_zwdian));
		assertEquals("未完成", text(list.getAdapter().getView(3, null, list), R.id.txt_IsFinished));

		// The tomorrow tab issues a new request; the sums panel is hidden for it.
		tab(page, R.id.bt_tomorrow);
		waitForAnswer(list);
		assertEquals(View.GONE, page.findViewById(R.id.llSum).getVisibility());
		assertEquals(2, list.getCount());
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("鲁B10231", text(first, R.id.Busname));
		assertEquals("10:00", text(first, R.id.LeaveTime));
		assertEquals("台东", text(first, R.id.LeaveStation));
		assertEquals("火车站", text(first, R.id.ArriveStation));
	}

	@Test
	public void noTripsAndServerFailureAreTold() throws Exception {
		MainActivity main = loginToMain("20001", "zzq123");
		// The trips are emptied after login, so only this page's requests see the empty list.
		server.data().add("trips", new JsonArray());
		View page = openPage(main, "运营情况");
		ListView list = (ListView) page.findViewById(R.id.h_list_view);
		waitForAnswer(list);
		assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
		tab(page, R.id.bt_tomorrow);
		waitForAnswer(list);
		// The trips-to-go tab has its own empty-answer toast, unlike the today tab.
		assertEquals("无待发车次!", ShadowToast.getTextOfLatestToast());
		// With the server stopped, the next request fails to connect; the page reports it with a
		// toast and never sets the list's adapter.
		server.stop();
		tab(page, R.id.bt_today);
		waitForAnswer(list);
		assertEquals("服务端连接异常", ShadowToast.getTextOfLatestToast());
		assertNull(list.getAdapter());
	}
}
