/*
 * Tests the plan screen opened from the right-hand menu grid. Position 4 of the grid starts the
 * plan screen and position 0 the salary screen. The plan screen loads today's trips with finished
 * and planned sums, switches to tomorrow's arrangements, and reports an empty or failed answer by
 * toast. The salary check afterwards shows that the same login's data is still used.
 */
package com.zalmevik.qdbusoffice.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.cyrobex.main.MainActivity;
import com.google.gson.JsonArray;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.StandInTest;

import net.simonvt.numberpicker.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 调度计划 from the right menu: the user's plan of today and arrangements of tomorrow. */
@RunWith(RobolectricTestRunner.class)
public class DisplanDetailListActivityTest extends StandInTest {

	private static Intent rightMenu(MainActivity main, int position) {
		GridView grid = (GridView) main.findViewById(R.id.right_menu).findViewById(R.id.list_menu);
		// The grid click only records the started intent. The test builds the screen itself from
		// that intent.
		grid.performItemClick(null, position, position);
		return nextStarted(main);
	}

	private static DisplanDetailListActivity open(MainActivity main) {
		Intent intent = rightMenu(main, 4);
		// Resetting after the click keeps toasts from login or the menu out of later checks.
		ShadowToast.reset();
		return Robolectric.buildActivity(DisplanDetailListActivity.class, intent).setup().get();
	}

	@Test
	public void showsTheUsersPlanOfTodayAndTomorrowAndKeepsTheUser() throws Exception {
		MainActivity main = loginToMain("20001", "zzq123");
		DisplanDetailListActivity plan = open(main);
		View screen = plan.getWindow().getDecorView();
		ListView list = (ListView) plan.findViewById(R.id.h_list_view);
		waitForAnswer(list);
		// The header pairs finished with planned sums: 25.0 of 50.0 for mileage and 2.0 of 4.0 for
		// trips.
		assertEquals("完成里程:25.0", text(screen, R.id.tv_MileFinishSum));
		assertEquals("计划里程:50.0", text(screen, R.id.tv_MilePlanSum));
		assertEquals("完成车次:2.0", text(screen, R.id.tv_SeqFinishSum));
		assertEquals("计划车次:4.0", text(screen, R.id.tv_SeqPlanSum));
		assertEquals(5, list.getCount());
		assertEquals("06:30", text(list.getAdapter().getView(0, null, list), R.id.txt_LeaveTime));

		ShadowToast.reset();
		// Tomorrow replaces the list with two arrangements, each dated with tomorrow's day string.
		click(plan, R.id.bt_tomorrow);
		waitForAnswer(list);
		assertEquals(2, list.getCount());
		assertEquals("日期: " + ReadyBusFragmentTest.day(1), text(list.getAdapter().getView(0, null, list), R.id.tv_date));

		// 个人薪资 afterwards shows the user's own payslip
		SalaryActivity salary = Robolectric.buildActivity(SalaryActivity.class, rightMenu(main, 0)).setup().get();
		((NumberPicker) salary.findViewById(R.id.numberPicker_year)).setValue(2024);
		((NumberPicker) salary.findViewById(R.id.numberPicker_month)).setValue(9);
		// The search reads the year and month set on the two pickers just above. The detail screen
		// is then built from the intent it starts.
		click(salary, R.id.search_button);
		SalaryDetailActivity detail = Robolectric.buildActivity(SalaryDetailActivity.class, nextStarted(salary)).setup().get();
		LinearLayout items = (LinearLayout) detail.findViewById(R.id.lili);
		waitFor(() -> items.getChildCount() > 0);
		// The payslip total for 2024-09 shows once the item rows have loaded.
		assertEquals("5005.4", text(detail.getWindow().getDecorView(), R.id.salary_rmb));
	}

	@Test
	public void emptyPlanAndFailureAreTold() throws Exception {
		MainActivity main = loginToMain("20001", "zzq123");
		// Replacing trips with an empty array makes today's answer empty, which gives the 暂无数据
		// toast.
		server.data().add("trips", new JsonArray());
		DisplanDetailListActivity plan = open(main);
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
		server.stop();
		ShadowToast.reset();
		// Pressing today again with the server stopped asks again and shows the connection-failure
		// toast.
		click(plan, R.id.bt_today);
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("服务端连接异常", ShadowToast.getTextOfLatestToast());
	}
}
