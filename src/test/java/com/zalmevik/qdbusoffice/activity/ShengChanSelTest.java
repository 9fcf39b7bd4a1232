/*
 * Drives 生产编制查询 as user 10002. The start and end NumberPickers build the query dates, and both the
 * started ShengChan_Sel_ListActivity tree and the ShengChanCarSelDetailActivity order list ask
 * again when their date boxes change. follow, row and counts come from ShengChanTest, so each
 * drill-down step taps a row, checks the next screen's class and waits for its list.
 */
package com.zalmevik.qdbusoffice.activity;

import static com.zalmevik.qdbusoffice.activity.ShengChanTest.counts;
import static com.zalmevik.qdbusoffice.activity.ShengChanTest.follow;
import static com.zalmevik.qdbusoffice.activity.ShengChanTest.row;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;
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

/** 生产编制查询: the date pickers, the tree with its dates and a bus's orders with theirs. */
@RunWith(RobolectricTestRunner.class)
public class ShengChanSelTest extends StandInTest {

	@Test
	public void pickedDatesOpenTheTreeAndABusesOrders() throws Exception {
		MainActivity main = loginToMain("10002", "lhm2024");
		leftRow(main, "生产编制查询");
		View screen = main.getWindow().getDecorView();
		NumberPicker startDay = (NumberPicker) main.findViewById(R.id.op_numberPicker_day);
		// turn sets a picker through the screen so the day picker's range follows the year and
		// month; February has 29 days in 2028, and turning the year to 2027 brings it back to 28.
		turn(screen, R.id.op_numberPicker_year, 2028);
		turn(screen, R.id.op_numberPicker_month, 2);
		assertEquals(29, startDay.getMaxValue());
		turn(screen, R.id.op_numberPicker_year, 2027);
		assertEquals(28, startDay.getMaxValue());
		turn(screen, R.id.op_numberPicker_year, 2024);
		// After November is chosen the day picker allows 30 days.
		turn(screen, R.id.op_numberPicker_month, 11);
		assertEquals(30, startDay.getMaxValue());
		// The start of November 1 and end of November 12 are sent zero-padded as querydatestart
		// and querydateend, together with the top org id.
		startDay.setValue(1);
		turn(screen, R.id.opend_numberPicker_year, 2024);
		turn(screen, R.id.opend_numberPicker_month, 11);
		((NumberPicker) main.findViewById(R.id.opend_numberPicker_day)).setValue(12);
		click(main, R.id.bt_query);
		Intent open = nextStarted(main);
		assertEquals("2024-11-01", open.getStringExtra("querydatestart"));
		assertEquals("2024-11-12", open.getStringExtra("querydateend"));
		assertEquals("10000000000000000000", open.getStringExtra("orgid"));

		ShadowToast.reset();
		ShengChan_Sel_ListActivity all = Robolectric.buildActivity(ShengChan_Sel_ListActivity.class, open).setup().get();
		waitForAnswer((ListView) all.findViewById(R.id.op_list_view));
		assertEquals("市公交公司", text(all.getWindow().getDecorView(), R.id.txt_bz_name));
		// The eight counts are joined without separators; each here is one digit, giving 11103312.
		assertEquals("11103312", counts(all.getWindow().getDecorView()));
		assertEquals("第二车队", row(all, R.id.op_list_view, 1, R.id.op_jb));

		// a new date asks again
		TextView end = (TextView) all.findViewById(R.id.change_time_end);
		// Setting only the end box makes the tree ask again, and waitFor polls until the header
		// counts change to 32204422.
		end.setText("2024-11-30");
		waitFor(() -> counts(all.getWindow().getDecorView()).equals("32204422"));

		// Each level started by follow carries the changed end date, so the company screen shows
		// 2024-11-30 as well.
		ShengChan_Sel_ListActivity company = follow(all, R.id.op_list_view, 0, ShengChan_Sel_ListActivity.class, R.id.op_list_view);
		assertEquals("2024-11-30", text(company.getWindow().getDecorView(), R.id.change_time_end));
		ShengChan_Sel_ListActivity team = follow(company, R.id.op_list_view, 0, ShengChan_Sel_ListActivity.class, R.id.op_list_view);
		ShengChan_Sel_ListActivity route = follow(team, R.id.op_list_view, 0, ShengChan_Sel_ListActivity.class, R.id.op_list_view);
		// The route's first bus opens ShengChanCarSelDetailActivity with two work orders;
		// workorderList is read directly to check the first order number.
		ShengChanCarSelDetailActivity orders = follow(route, R.id.op_list_view, 0, ShengChanCarSelDetailActivity.class, R.id.cl_list_view);
		ListView list = (ListView) orders.findViewById(R.id.cl_list_view);
		assertEquals(2, list.getCount());
		assertEquals("WO001", orders.workorderList.get(0).getOrderNo());

		// a new date asks again; none says so and empties the list
		((TextView) orders.findViewById(R.id.change_time_start)).setText("2024-11-10");
		// Moving the start to the 10th leaves one order, 制动维修; moving it to the 20th finds none,
		// toasts 暂无数据! and empties the list instead of keeping the old rows.
		waitFor(() -> ((ListView) orders.findViewById(R.id.cl_list_view)).getCount() == 1);
		assertEquals("制动维修", row(orders, R.id.cl_list_view, 0, R.id.maintance_weixiulx));
		ShadowToast.reset();
		((TextView) orders.findViewById(R.id.change_time_start)).setText("2024-11-20");
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("暂无数据!", ShadowToast.getTextOfLatestToast());
		assertEquals(0, ((ListView) orders.findViewById(R.id.cl_list_view)).getCount());

		// a team without routes: "暂无数据" empties the tree
		server.data().add("routes", new JsonArray());
		ShadowToast.reset();
		((TextView) team.findViewById(R.id.change_time_start)).setText("2024-11-02");
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
		assertEquals(0, ((ListView) team.findViewById(R.id.op_list_view)).getCount());
	}
}
