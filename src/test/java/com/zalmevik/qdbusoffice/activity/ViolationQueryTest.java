/*
 * Robolectric tests of a manager's vehicle violation query and its summary list. form() opens the
 * query page and checks that the type, service, company, fleet and route spinners fill, with each
 * choice cascading into the next. It then sets both dates to 2024-10-8 and returns the activity
 * ready to search. The query test reads the intent extras that each spinner combination produces.
 * The summary test builds the list screen from that intent and checks its rows, the collapsible
 * totals table and the detail jump; the remaining tests cover a type failure and empty or failed
 * summaries.
 */
package com.zalmevik.qdbusoffice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import com.cyrobex.main.MainActivity;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.StandInTest;
import com.zalmevik.qdbusoffice.model.AleartType;
import com.zalmevik.qdbusoffice.model.OrgInfo;
import com.zalmevik.qdbusoffice.model.RouteInfoManager;
import com.zalmevik.qdbusoffice.model.Typeentry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** 车辆违规 of managers: the query form with its cascading spinners, and the summary with its totals. */
@RunWith(RobolectricTestRunner.class)
public class ViolationQueryTest extends StandInTest {

	/**
	 * Idling after setSelection lets the spinner's posted onItemSelected run, and that is what
	 * loads the dependent spinner.
	 */
	private static void select(Spinner spinner, int position) {
		spinner.setSelection(position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String label(TextView view) {
		return view.getText().toString();
	}

	/** Opens the form of manager 10001, picks 第一车队 and 1路线队, and the start day in the date dialog. */
	private static MainActivity form() throws Exception {
		// Logs in as manager 10001 and opens the violation row through AlertQueryTest's helper.
		MainActivity main = AlertQueryTest.open("10001", "154321", "车辆违规");
		Spinner types = (Spinner) main.findViewById(R.id.spin_shaixuan);
		Spinner services = (Spinner) main.findViewById(R.id.spin_yingyun);
		// Both adapters are set only after server answers, so their items are read once both
		// exist.
		waitFor(() -> types.getAdapter() != null && services.getAdapter() != null);
		assertEquals("超速", ((AleartType) types.getItemAtPosition(0)).getAlertName());
		assertEquals("急刹车", ((AleartType) types.getItemAtPosition(1)).getAlertName());
		// The all-types entry is last in the type spinner, while the service spinner puts its all
		// entry first.
		assertEquals("全部类型", ((AleartType) types.getItemAtPosition(types.getCount() - 1)).getAlertName());
		assertEquals("全部类型", ((Typeentry) services.getItemAtPosition(0)).getItemKey());
		assertEquals(4, services.getCount());

		Spinner company = (Spinner) main.findViewById(R.id.spincompany);
		Spinner fleet = (Spinner) main.findViewById(R.id.spinbus);
		Spinner road = (Spinner) main.findViewById(R.id.spinroad);
		assertEquals(3, company.getCount());
		assertEquals("全部公司", ((OrgInfo) company.getItemAtPosition(0)).getOrgName());
		assertEquals("第二车队", ((OrgInfo) company.getItemAtPosition(2)).getOrgName());
		// Choosing company 1 narrows the fleet spinner to its all entry plus 1路线队.
		select(company, 1);
		assertEquals(2, fleet.getCount());
		assertEquals("全部车队", ((OrgInfo) fleet.getItemAtPosition(0)).getOrgName());
		assertEquals("1路线队", ((OrgInfo) fleet.getItemAtPosition(1)).getOrgName());
		// Choosing a fleet shows a progress dialog while routes are fetched; the route spinner is
		// complete once it holds three entries.
		select(fleet, 1);
		assertEquals("正在获取线路信息!",
				shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
		waitFor(() -> road.getCount() == 3);
		// settle() lets pending work from the route answer finish before the spinner's items are
		// read.
		settle();
		assertEquals("全部线路", ((RouteInfoManager) road.getItemAtPosition(0)).getRouteName());
		assertEquals("2路", ((RouteInfoManager) road.getItemAtPosition(2)).getRouteName());
		select(road, 0);
		select(types, types.getCount() - 1);

		TextView start = (TextView) main.findViewById(R.id.change_time_start);
		// Both date fields start at today in yyyy-MM-dd form.
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		assertEquals(today, label(start));
		assertEquals(today, label((TextView) main.findViewById(R.id.change_time_end)));
		// The start date goes through the dialog by hand to check its pickers; the dialog fragment
		// is found by its "df" tag.
		start.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		View dialog = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("df")).getDialog()
				.getWindow().getDecorView();
		((NumberPicker) dialog.findViewById(R.id.numberPicker_year)).setValue(2024);
		((NumberPicker) dialog.findViewById(R.id.numberPicker_month)).setValue(10);
		((NumberPicker) dialog.findViewById(R.id.numberPicker_day)).setValue(8);
		dialog.findViewById(R.id.okBtn).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The chosen date is written without zero-padding, so 8 October gives "2024-10-8".
		assertEquals("2024-10-8", label(start));
		// The base class's pickDate sets the end date to the same day.
		pickDate(main, main.findViewById(R.id.change_time_end), 2024, 10, 8);
		return main;
	}

	@Test
	public void managersQueryFormSendsTheBroadestAll() throws Exception {
		// Fleet 1 with all routes and all types sends the fleet's org id 111 with orgType 3, an
		// empty routeid and AlertType, and chkIsAll 0.
		MainActivity main = form();
		click(main, R.id.btnselect);
		Intent list = nextStarted(main);
		assertEquals(ViolationBusListActivity.class.getName(), list.getComponent().getClassName());
		assertEquals("2024-10-8", list.getStringExtra("StartTime"));
		assertEquals("2024-10-8", list.getStringExtra("EndTime"));
		assertEquals("111", list.getStringExtra("orgid"));
		assertEquals("3", list.getStringExtra("orgType"));
		assertEquals("", list.getStringExtra("routeid"));
		assertEquals("", list.getStringExtra("AlertType"));
		assertEquals("0", list.getStringExtra("chkIsAll"));

		// Choosing route 1 sends the route instead of the org: orgid becomes empty and routeid
		// becomes 1, while type 0 sends AlertType 1.
		select((Spinner) main.findViewById(R.id.spinroad), 1);
		select((Spinner) main.findViewById(R.id.spin_shaixuan), 0);
		click(main, R.id.btnselect);
		list = nextStarted(main);
		assertEquals("", list.getStringExtra("orgid"));
		assertEquals("1", list.getStringExtra("routeid"));
		assertEquals("1", list.getStringExtra("AlertType"));

		// Company 0, the all-companies entry, sends the root org id with orgType 1.
		select((Spinner) main.findViewById(R.id.spincompany), 0);
		click(main, R.id.btnselect);
		list = nextStarted(main);
		assertEquals("10000000000000000000", list.getStringExtra("orgid"));
		assertEquals("1", list.getStringExtra("orgType"));

		pickDate(main, main.findViewById(R.id.change_time_end), 2024, 10, 9);
		click(main, R.id.btnselect);
		assertEquals("2024-10-9", nextStarted(main).getStringExtra("EndTime"));

		((TextView) main.findViewById(R.id.change_time_start)).setText("");
		// With the start date cleared, the search only shows a toast and starts no list.
		ShadowToast.reset();
		click(main, R.id.btnselect);
		assertEquals("请选择起始时间", ShadowToast.getTextOfLatestToast());
		assertNull(nextStarted(main));
	}

	@Test
	public void typeFailureIsTold() throws Exception {
		MainActivity main = loginToMain("10001", "154321");
		// Stopping the server before the page opens makes the type request fail, and the failure
		// is reported by a toast.
		server.stop();
		ShadowToast.reset();
		AlertQueryTest.open(main, "车辆违规");
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("获取车辆违规类型时与服务器连接异常!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void summaryWithTotalsAndDetails() throws Exception {
		MainActivity main = form();
		click(main, R.id.btnselect);
		// The summary is built from the very intent that the form started.
		ViolationBusListActivity summary = Robolectric.buildActivity(ViolationBusListActivity.class,
				nextStarted(main)).setup().get();
		ListView list = (ListView) summary.findViewById(R.id.h_list_view);
		waitFor(() -> list.getAdapter() != null);
		assertEquals(3, list.getCount());
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("10231", text(first, R.id.tv_routeName));
		// Each row shows a type label with its count, so 超速 with 2 gives "超速2次"; the bill date is
		// zero-padded, unlike the form's dates.
		assertEquals("超速2次", text(first, R.id.tv_alertType));
		assertEquals("2024-10-08", text(first, R.id.Billdate));
		assertEquals("开门行车1次", text(list.getAdapter().getView(2, null, list), R.id.tv_alertType));

		LinearLayout table = (LinearLayout) summary.findViewById(R.id.ll_heji_table);
		TextView toggle = (TextView) summary.findViewById(R.id.ll_heji);
		// The totals table starts hidden; heji_btn toggles both the table and the label between
		// its show and hide texts.
		assertEquals(View.GONE, table.getVisibility());
		assertEquals("展开统计信息", label(toggle));
		click(summary, R.id.heji_btn);
		assertEquals(View.VISIBLE, table.getVisibility());
		assertEquals("隐藏统计信息", label(toggle));
		assertEquals(3, table.getChildCount());
		// Child 1 of the table holds the speeding type and its count.
		LinearLayout speeding = (LinearLayout) table.getChildAt(1);
		assertEquals("违规类型: 超速", label((TextView) speeding.getChildAt(0)));
		assertEquals("违规次数: 2次", label((TextView) speeding.getChildAt(1)));
		click(summary, R.id.heji_btn);
		assertEquals(View.GONE, table.getVisibility());
		assertEquals("展开统计信息", label(toggle));

		// Tapping row 2 opens the alert detail with that row's type and bus id, and with the
		// form's start date.
		list.performItemClick(null, 2, 2);
		Intent detail = nextStarted(summary);
		assertEquals(AlertDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("开门行车", detail.getStringExtra("alertType"));
		assertEquals("10236", detail.getStringExtra("Buselfid"));
		assertEquals("2024-10-8", detail.getStringExtra("startTime"));
	}

	@Test
	public void emptyAndFailedSummariesSaySo() throws Exception {
		login("10001", "154321");
		// Built directly with chkIsAll 1 and a day that has no violations.
		Intent none = new Intent(app(), ViolationBusListActivity.class).putExtra("StartTime", "2024-10-10")
				.putExtra("EndTime", "2024-10-10").putExtra("orgid", "").putExtra("orgType", "")
				.putExtra("routeid", "").putExtra("AlertType", "").putExtra("SequenceType", "").putExtra("chkIsAll", "1");
		ViolationBusListActivity summary = Robolectric.buildActivity(ViolationBusListActivity.class, none).setup().get();
		View noData = summary.findViewById(R.id.txt_nodata);
		// An empty answer shows the no-data view rather than rows.
		waitFor(() -> noData.getVisibility() == View.VISIBLE);

		// A second screen built with the server stopped reports the timeout toast.
		server.stop();
		ShadowToast.reset();
		Robolectric.buildActivity(ViolationBusListActivity.class, none).setup();
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("连接超时", ShadowToast.getTextOfLatestToast());
	}
}
