/*
 * Covers the consumption query under the 材料消耗 menu. Cascading spinners for company, team, route
 * and bus build the intent for the tree screen. The tree drills from company through team and
 * route down to a bus, and a bus row opens its bills. Each test logs in first and builds every
 * screen straight from the intent the previous screen started, so each step can be checked on its
 * own. The static helpers rows, build and tree are also used by CaiLiaoXiaoHaoSelTest.
 */
package com.zalmevik.qdbusoffice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.cyrobex.main.MainActivity;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** 材料消耗: the query form, the consumption tree and the bills of a bus. */
@RunWith(RobolectricTestRunner.class)
public class CaiLiaoXiaoHaoTest extends StandInTest {

	/** Picks a spinner row and waits until the spinner below it has the expected count. */
	private static void pick(Spinner spinner, int position, Spinner next, int count) throws Exception {
		// Changing the selection makes the screen load the next spinner's rows in the background.
		spinner.setSelection(position);
		// The count is awaited twice around settle. The second wait keeps the check valid in case
		// work run by settle replaces the adapter again.
		waitFor(() -> next.getAdapter() != null && next.getAdapter().getCount() == count);
		settle();
		waitFor(() -> next.getAdapter() != null && next.getAdapter().getCount() == count);
	}

	/** Each row's texts joined by "|". */
	static List<String> rows(ListView list, int... ids) {
		// Returns one string per adapter row, in adapter order. An empty adapter gives an empty
		// list.
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// A null convertView makes the adapter inflate a fresh row, so the texts come from the
			// data and not from a view already on screen.
			View row = list.getAdapter().getView(i, null, list);
			StringBuilder b = new StringBuilder();
			for (int id : ids) {
				// The separator is skipped while the builder is empty. If the first text is empty,
				// the second text is appended with no "|" before it.
				b.append(b.length() == 0 ? "" : "|").append(text(row, id));
			}
			rows.add(b.toString());
		}
		return rows;
	}

	/** Builds the screen from the intent that the app starts it with, with no toast shown yet. */
	static <T extends android.app.Activity> T build(Class<T> type, Intent intent) throws Exception {
		// Resetting here means a later toast check sees only toasts from this screen's own
		// request.
		ShadowToast.reset();
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Waits for the tree's answer; its rows as name|total. */
	static List<String> tree(ListView list) throws Exception {
		waitForAnswer(list);
		// When the answer was only a toast, a null adapter gives an empty list instead of a
		// NullPointerException inside rows.
		return list.getAdapter() == null ? List.of() : rows(list, R.id.op_jb, R.id.txt_zonge);
	}

	@Test
	public void theFormOpensTheTreeAtTheFirstAllLevelOrAtTheBus() throws Exception {
		MainActivity main = loginToMain("10002", "lhm2024");
		leftRow(main, "材料消耗");
		Spinner company = (Spinner) main.findViewById(R.id.spincompany);
		Spinner team = (Spinner) main.findViewById(R.id.spinbus);
		Spinner route = (Spinner) main.findViewById(R.id.spinroad);
		Spinner bus = (Spinner) main.findViewById(R.id.spinbusid);
		// The login has a single company, so the company spinner is ready without waiting.
		assertEquals(1, company.getAdapter().getCount());
		// The team and route spinners are filled by requests, so the test waits for both.
		waitFor(() -> team.getAdapter() != null && route.getAdapter() != null);
		assertEquals("全部车队", text(team.getAdapter().getView(0, null, team), R.id.teamName));
		((TextView) main.findViewById(R.id.change_time_start)).setText("2024-11-01");
		((TextView) main.findViewById(R.id.change_time_end)).setText("2024-11-30");

		// With the team spinner at row 0, "全部车队", the form queries the whole company: org 101 at
		// type 2.
		assertTrue(click(main, R.id.btnselect));
		Intent all = nextStarted(main);
		assertEquals(CaiLiaoListActivity.class.getName(), all.getComponent().getClassName());
		assertEquals("101", all.getStringExtra("orgid"));
		assertEquals("2", all.getStringExtra("orgType"));
		assertEquals("2024-11-01", all.getStringExtra("StartTime"));

		// Team row 1 gives three routes, and route row 1 then gives three buses.
		pick(team, 1, route, 3);
		assertEquals("1路", text(route.getAdapter().getView(1, null, route), R.id.routeName));
		pick(route, 1, bus, 3);
		// Choosing a bus loads nothing further. Idling the main looper lets the selection listener
		// run before the click reads it.
		bus.setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(click(main, R.id.btnselect));
		Intent one = nextStarted(main);
		// Once a bus is chosen, the intent carries it in busid and busfid and leaves routeid and
		// orgid empty.
		assertEquals("B01", one.getStringExtra("busid"));
		assertEquals("10231", one.getStringExtra("busfid"));
		assertEquals("", one.getStringExtra("routeid"));
		assertEquals("", one.getStringExtra("orgid"));
	}

	@Test
	public void theTreeDrillsFromTheCompanyToTheBillsOfABus() throws Exception {
		login("10002", "lhm2024");
		// Enters at company level: org 101 at type 2, with no route, no bus and no warehouse
		// filter.
		Intent intent = new Intent().putExtra("orgid", "101").putExtra("orgType", "2").putExtra("routeid", "")
				.putExtra("busid", "").putExtra("StartTime", "2024-11-01").putExtra("EndTime", "2024-11-30")
				.putExtra("wareHouseId", "");
		CaiLiaoListActivity company = build(CaiLiaoListActivity.class, intent);
		ListView list = (ListView) company.findViewById(R.id.op_list_view);
		assertEquals(List.of("1路线队|3618.00"), tree(list));
		// The header shows the level's name and its total alongside the tree.
		assertEquals("第一车队", text(company.getWindow().getDecorView(), R.id.txt_cl_name));
		assertEquals("3618.00", text(company.getWindow().getDecorView(), R.id.txt_cl_ze));
		// Each press of heji_btn changes this text from 展开 to 隐藏 and shows the summary table.
		assertEquals("展开统计信息", text(company.getWindow().getDecorView(), R.id.ll_heji));
		assertTrue(click(company, R.id.heji_btn));
		assertEquals("隐藏统计信息", text(company.getWindow().getDecorView(), R.id.ll_heji));
		assertEquals(View.VISIBLE, company.findViewById(R.id.ll_heji_table).getVisibility());

		// The team row starts another CaiLiaoListActivity one level down, not a different screen
		// type.
		list.performItemClick(null, 0, 0);
		CaiLiaoListActivity team = build(CaiLiaoListActivity.class, nextStarted(company));
		list = (ListView) team.findViewById(R.id.op_list_view);
		// The team total splits as 3210.00 + 48.00 + 360.00 = 3618.00. The third row is general
		// issue and has no route.
		assertEquals(List.of("1路|3210.00", "2路|48.00", "一般出库|360.00"), tree(list));
		// That row goes straight to the bill screen with busid "0" and org 111, skipping the route
		// and bus levels.
		list.performItemClick(null, 2, 2);
		Intent general = nextStarted(team);
		assertEquals(CaiLiaoDetailActivity.class.getName(), general.getComponent().getClassName());
		assertEquals("0", general.getStringExtra("busid"));
		assertEquals("111", general.getStringExtra("orgid"));

		list.performItemClick(null, 0, 0);
		CaiLiaoListActivity route = build(CaiLiaoListActivity.class, nextStarted(team));
		list = (ListView) route.findViewById(R.id.op_list_view);
		// Route 1's buses add up to its row: 810.00 + 2400.00 = 3210.00.
		assertEquals(List.of("10231|810.00", "10236|2400.00"), tree(list));
		list.performItemClick(null, 0, 0);
		CaiLiaoDetailActivity bills = build(CaiLiaoDetailActivity.class, nextStarted(route));
		ListView billList = (ListView) bills.findViewById(R.id.cl_list_view);
		waitForAnswer(billList);
		// There are eleven columns per bill, and total is count times price: 2.0 × 45.0 = 90.0 and
		// 4.0 × 180.0 = 720.0.
		assertEquals(List.of("10231|WO001|2024-11-05|机油滤清器|2.0|45.0|90.0|张师傅|中心仓库|青岛汽配公司|保养",
				"10231|WO002|2024-11-12|刹车片|4.0|180.0|720.0|张师傅|中心仓库|青岛汽配公司|维修"),
				rows(billList, R.id.busName, R.id.tv_orderNO, R.id.Billdate, R.id.Materialname, R.id.Count,
						R.id.Price, R.id.Totalsum, R.id.Empname, R.id.Warehousename, R.id.Suppliername, R.id.Jobtype));

		// The right title button leaves the tree for the home screen.
		route.findViewById(R.id.ib_right).performClick();
		assertEquals(MainActivity.class.getName(), nextStarted(route).getComponent().getClassName());
	}

	@Test
	public void aBusWithoutChildrenOrBillsAndALostServerAreTold() throws Exception {
		login("10002", "lhm2024");
		// Enters at bus level for B04, which has no November bills.
		Intent intent = new Intent().putExtra("orgid", "").putExtra("orgType", "").putExtra("routeid", "")
				.putExtra("busid", "B04").putExtra("StartTime", "2024-11-01").putExtra("EndTime", "2024-11-30")
				.putExtra("wareHouseId", "");
		CaiLiaoListActivity bus = build(CaiLiaoListActivity.class, intent);
		// The tree answers with only a toast, so the test waits for the toast and not for the
		// list.
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
		// The header still names the bus even though the tree is empty.
		assertEquals("10252", text(bus.getWindow().getDecorView(), R.id.txt_cl_name));

		CaiLiaoDetailActivity bills = build(CaiLiaoDetailActivity.class, new Intent().putExtra("busid", "B04")
				.putExtra("orgid", "").putExtra("wareHouseid", "").putExtra("StartTime", "2024-11-01")
				.putExtra("EndTime", "2024-11-30"));
		ListView billList = (ListView) bills.findViewById(R.id.cl_list_view);
		waitForAnswer(billList);
		assertEquals("暂无数据!", ShadowToast.getTextOfLatestToast());
		// The bill screen sets an empty adapter next to its toast.
		assertEquals(0, billList.getAdapter().getCount());

		server.stop();
		// The same bus intent, now with the server stopped, gives the tree screen's timeout
		// message.
		build(CaiLiaoListActivity.class, intent);
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("连接超时", ShadowToast.getTextOfLatestToast());
	}
}
