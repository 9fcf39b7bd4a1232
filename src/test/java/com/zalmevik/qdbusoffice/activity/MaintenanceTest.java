/*
 * Tests the vehicle maintenance search from the left menu: its default dates, and the intent
 * extras it sends to MaintancePlanDetailActivity. It checks the plan list of a bus, with the
 * progress dialog shown during the query, and the work orders opened from a plan row. It also
 * checks that the form keeps the last searched bus, and that a bus without plans gets an empty
 * list with the no-data notice shown.
 */
package com.zalmevik.qdbusoffice.activity;

import static com.zalmevik.qdbusoffice.activity.ShengChanTest.follow;
import static com.zalmevik.qdbusoffice.activity.ShengChanTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrobex.main.MainActivity;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** 车辆维修: the search form, the plans of a bus, and the bus's work orders. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceTest extends StandInTest {

	/**
	 * Fills in the bus and a fixed November 2024 range, presses search, and checks that the
	 * started intent targets MaintancePlanDetailActivity.
	 */
	private static Intent search(MainActivity main, String bus) {
		((EditText) main.findViewById(R.id.txt_baoyang)).setText(bus);
		((TextView) main.findViewById(R.id.txt_baoyangstart_time)).setText("2024-11-01");
		((TextView) main.findViewById(R.id.txt_baoyangend_time)).setText("2024-11-30");
		click(main, R.id.btn_searchbaoyang);
		Intent open = nextStarted(main);
		assertEquals(MaintancePlanDetailActivity.class.getName(), open.getComponent().getClassName());
		return open;
	}

	@Test
	public void searchShowsThePlansAndABusesOrders() throws Exception {
		MainActivity main = loginToMain("10002", "lhm2024");
		leftRow(main, "车辆维修");
		// The form defaults to the current month: from day 01 to its last day, taken from
		// getActualMaximum. In a February of a leap year, for example, the end date is the 29th.
		// The bus field starts empty.
		Calendar c = Calendar.getInstance();
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-");
		assertEquals("", text(main.getWindow().getDecorView(), R.id.txt_baoyang));
		assertEquals(f.format(c.getTime()) + "01", text(main.getWindow().getDecorView(), R.id.txt_baoyangstart_time));
		assertEquals(f.format(c.getTime()) + c.getActualMaximum(Calendar.DAY_OF_MONTH),
				text(main.getWindow().getDecorView(), R.id.txt_baoyangend_time));
		Intent open = search(main, "10231");
		assertEquals("10231", open.getStringExtra("buselfid"));
		assertEquals("2024-11-01", open.getStringExtra("starttime"));
		assertEquals("2024-11-30", open.getStringExtra("endtime"));

		MaintancePlanDetailActivity plans = Robolectric.buildActivity(MaintancePlanDetailActivity.class, open).setup().get();
		// The progress dialog is already showing when setup returns, before the plans arrive.
		assertEquals("查询中,请稍后...", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
		ListView list = (ListView) plans.findViewById(R.id.baoyang_list_view);
		waitFor(() -> list.getAdapter() != null);
		assertEquals(1, list.getCount());
		assertEquals("一级保养", row(plans, R.id.baoyang_list_view, 0, R.id.baoyang_defendtypenm));
		assertEquals("2024-11-05", row(plans, R.id.baoyang_list_view, 0, R.id.baoyang_defplandate));
		assertEquals("第一保修厂", row(plans, R.id.baoyang_list_view, 0, R.id.baoyang_maintainorgnm));
		// The status cell shows the code 110200 rather than a status name.
		assertEquals("110200", row(plans, R.id.baoyang_list_view, 0, R.id.baoyang_statusnm));
		assertEquals("已存档", row(plans, R.id.baoyang_list_view, 0, R.id.cundang_statusnm));
		// The no-data notice stays hidden when there are plan rows.
		assertEquals(View.GONE, plans.findViewById(R.id.txt_nodata).getVisibility());

		// a plan row opens the bus's work orders with their order numbers
		MaintanceSelPersonActivity orders = follow(plans, R.id.baoyang_list_view, 0, MaintanceSelPersonActivity.class, R.id.weixiu_list_view);
		ListView rows = (ListView) orders.findViewById(R.id.weixiu_list_view);
		waitFor(() -> rows.getAdapter() != null);
		assertEquals(2, rows.getCount());
		assertEquals("WO001", row(orders, R.id.weixiu_list_view, 0, R.id.maintance_gongdan));
		assertEquals("WO002", row(orders, R.id.weixiu_list_view, 1, R.id.maintance_gongdan));
		assertEquals("720.00", row(orders, R.id.weixiu_list_view, 1, R.id.maintance_factcost));

		// the page keeps the last search's bus; a bus without plans shows the notice
		leftRow(main, "生产编制");
		leftRow(main, "车辆维修");
		assertEquals("10231", text(main.getWindow().getDecorView(), R.id.txt_baoyang));
		MaintancePlanDetailActivity none = Robolectric.buildActivity(MaintancePlanDetailActivity.class, search(main, "51107")).setup().get();
		ListView empty = (ListView) none.findViewById(R.id.baoyang_list_view);
		// For bus 51107 the adapter is set but holds 0 rows, and the no-data notice becomes
		// visible.
		waitFor(() -> empty.getAdapter() != null);
		assertEquals(0, empty.getCount());
		assertEquals(View.VISIBLE, none.findViewById(R.id.txt_nodata).getVisibility());
	}
}
