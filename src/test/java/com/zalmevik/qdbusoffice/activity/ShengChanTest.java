/*
 * Covers 生产编制 as user 10002, from the form down through team, route and bus to a work order's
 * costs. It also covers an order without bills, a level without children and a stopped server.
 * follow is the shared step: it clicks a list row, checks that the started intent names the
 * expected class, builds that activity and waits for its list. row reads one text field of a list
 * item, and counts joins the eight counts of a header or row. ShengChanSelTest imports all three,
 * so a change to them affects both tests.
 */
package com.zalmevik.qdbusoffice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrobex.main.MainActivity;
import com.google.gson.JsonArray;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 生产编制: the form, the maintenance tree, a bus's work orders and an order's costs. */
@RunWith(RobolectricTestRunner.class)
public class ShengChanTest extends StandInTest {

	/** Taps the row, checks which screen it opens and starts it, waiting for its list's answer. */
	static <T extends Activity> T follow(Activity from, int listId, int row, Class<T> type, int nextListId) throws Exception {
		((ListView) from.findViewById(listId)).performItemClick(null, row, row);
		// If the click starts nothing, next is null and getComponent throws before the class
		// check.
		Intent next = nextStarted(from);
		assertEquals(type.getName(), next.getComponent().getClassName());
		// Toasts are reset after the click and before the build, so a toast read after follow
		// belongs to the new screen's load, which the 暂无数据 check depends on.
		ShadowToast.reset();
		T to = Robolectric.buildActivity(type, next).setup().get();
		waitForAnswer((ListView) to.findViewById(nextListId));
		return to;
	}

	static String row(Activity activity, int listId, int row, int id) {
		ListView list = (ListView) activity.findViewById(listId);
		// A fresh view is inflated for position row from the adapter, with no convertView, so the
		// row is read whether or not it is laid out on screen.
		return text(list.getAdapter().getView(row, null, list), id);
	}

	/** The eight counts of a header or row, in the screen's order. */
	static String counts(View view) {
		StringBuilder b = new StringBuilder();
		// The texts are appended without separators, so a result such as 32202211 reads back one
		// count per character only while every count is a single character.
		for (int id : new int[] { R.id.txt_byjhs, R.id.txt_byjxs, R.id.txt_bywgs, R.id.txt_bybyz, R.id.txt_bxcs,
				R.id.txt_wxjxs, R.id.txt_wxwgs, R.id.txt_wxwxz })
			b.append(text(view, id));
		return b.toString();
	}

	/** 生产编制 as 10002: November's tree from the company down to a bus. */
	private ShengChanListActivity queryOctober() throws Exception {
		MainActivity main = loginToMain("10002", "lhm2024");
		leftRow(main, "生产编制");
		((TextView) main.findViewById(R.id.change_time_start)).setText("2024-11-01");
		((TextView) main.findViewById(R.id.change_time_end)).setText("2024-11-30");
		// Idling lets the date boxes' listeners run before btnselect reads them; the form then
		// starts ShengChanListActivity for the login's org 101 with orgType 2.
		shadowOf(Looper.getMainLooper()).idle();
		click(main, R.id.btnselect);
		Intent open = nextStarted(main);
		assertEquals(ShengChanListActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("101", open.getStringExtra("orgid"));
		assertEquals("2", open.getStringExtra("orgType"));
		ShadowToast.reset();
		ShengChanListActivity list = Robolectric.buildActivity(ShengChanListActivity.class, open).setup().get();
		waitForAnswer((ListView) list.findViewById(R.id.op_list_view));
		return list;
	}

	@Test
	public void formOpensTheTreeDownToABusAndItsCosts() throws Exception {
		ShengChanListActivity company = queryOctober();
		assertEquals("第一车队", text(company.getWindow().getDecorView(), R.id.txt_bz_name));
		// The company header carries counts 32202211, and its first child row is 1路线队.
		assertEquals("32202211", counts(company.getWindow().getDecorView()));
		assertEquals("1路线队", row(company, R.id.op_list_view, 0, R.id.op_jb));

		View table = company.findViewById(R.id.ll_heji_table);
		// The summary table starts hidden, heji_btn toggles it both ways, and the ll_heji label
		// follows it.
		assertEquals(View.GONE, table.getVisibility());
		company.findViewById(R.id.heji_btn).performClick();
		assertEquals(View.VISIBLE, table.getVisibility());
		assertEquals("隐藏统计信息", text(company.getWindow().getDecorView(), R.id.ll_heji));
		company.findViewById(R.id.heji_btn).performClick();
		assertEquals(View.GONE, table.getVisibility());
		assertEquals("展开统计信息", text(company.getWindow().getDecorView(), R.id.ll_heji));

		ShengChanListActivity team = follow(company, R.id.op_list_view, 0, ShengChanListActivity.class, R.id.op_list_view);
		ShengChanListActivity route = follow(team, R.id.op_list_view, 0, ShengChanListActivity.class, R.id.op_list_view);
		assertEquals("1路", text(route.getWindow().getDecorView(), R.id.txt_bz_name));
		assertEquals("10231", row(route, R.id.op_list_view, 0, R.id.op_jb));
		ListView buses = (ListView) route.findViewById(R.id.op_list_view);
		// A bus row shows the same eight counts as a header, here 11101101.
		assertEquals("11101101", counts(buses.getAdapter().getView(0, null, buses)));

		// the bus's work orders: kind, level, status, dates, cost
		ShengChanCarDetailActivity orders = follow(route, R.id.op_list_view, 0, ShengChanCarDetailActivity.class, R.id.cl_list_view);
		assertEquals(2, ((ListView) orders.findViewById(R.id.cl_list_view)).getCount());
		assertEquals("一级保养", row(orders, R.id.cl_list_view, 0, R.id.maintance_baoyanglx));
		assertEquals("90.00", row(orders, R.id.cl_list_view, 0, R.id.maintance_factcost));
		assertEquals("制动维修", row(orders, R.id.cl_list_view, 1, R.id.maintance_weixiulx));
		assertEquals("维修中", row(orders, R.id.cl_list_view, 1, R.id.maintance_status));
		assertEquals("2024-11-12", row(orders, R.id.cl_list_view, 1, R.id.maintance_reportdate));

		// the order's cost lines
		FeiYongDetailActivity costs = follow(orders, R.id.cl_list_view, 0, FeiYongDetailActivity.class, R.id.fy_list_view);
		// The cost screen names the bus 10231 in its title and its row; the order's 90.00 appears
		// there as 90.0.
		assertEquals("费用详情(10231)", text(costs.getWindow().getDecorView(), R.id.tv_title));
		assertEquals(1, ((ListView) costs.findViewById(R.id.fy_list_view)).getCount());
		assertEquals("车辆:10231", row(costs, R.id.fy_list_view, 0, R.id.busName));
		assertEquals("费用:90.0", row(costs, R.id.fy_list_view, 0, R.id.Totalsum));
		// ib_left finishes the cost screen.
		costs.findViewById(R.id.ib_left).performClick();
		assertTrue(costs.isFinishing());
	}

	@Test
	public void anOrderWithoutBillsAndNoChildrenAreTold() throws Exception {
		ShengChanListActivity company = queryOctober();
		ShengChanListActivity team = follow(company, R.id.op_list_view, 0, ShengChanListActivity.class, R.id.op_list_view);
		ShengChanListActivity route = follow(team, R.id.op_list_view, 0, ShengChanListActivity.class, R.id.op_list_view);
		ShengChanCarDetailActivity orders = follow(route, R.id.op_list_view, 1, ShengChanCarDetailActivity.class, R.id.cl_list_view);
		// The second bus's second order costs 0.00, and clicking it only toasts 该条目没有领料信息, so
		// nextStarted returns null.
		assertEquals("0.00", row(orders, R.id.cl_list_view, 1, R.id.maintance_factcost));
		((ListView) orders.findViewById(R.id.cl_list_view)).performItemClick(null, 1, 1);
		assertEquals("该条目没有领料信息", ShadowToast.getTextOfLatestToast());
		assertNull(nextStarted(orders));

		// With an empty routes array in the server data, the next team screen toasts 暂无数据 and
		// leaves its adapter unset.
		server.data().add("routes", new JsonArray());
		ShengChanListActivity empty = follow(company, R.id.op_list_view, 0, ShengChanListActivity.class, R.id.op_list_view);
		assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
		assertNull(((ListView) empty.findViewById(R.id.op_list_view)).getAdapter());

		// With the server stopped, screens rebuilt from the saved intents show their own failure
		// toasts, 连接超时 for the tree and 服务器连接异常 for the order list; waitForAnswer also returns
		// when a load fails.
		server.stop();
		ShadowToast.reset();
		ShengChanListActivity failed = Robolectric.buildActivity(ShengChanListActivity.class, company.getIntent()).setup().get();
		waitForAnswer((ListView) failed.findViewById(R.id.op_list_view));
		assertEquals("连接超时", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		ShengChanCarDetailActivity noOrders = Robolectric.buildActivity(ShengChanCarDetailActivity.class, orders.getIntent()).setup().get();
		waitForAnswer((ListView) noOrders.findViewById(R.id.cl_list_view));
		assertEquals("服务器连接异常", ShadowToast.getTextOfLatestToast());
	}
}
