/*
 * Tests the material-consumption query flow. The main form's warehouse box and dates start a tree
 * screen. That screen can query again in place with its own warehouse box, date fields and 查询
 * button, and a tree row leads to a bill list that can also query again. Screens are built and
 * read with the helpers shared from CaiLiaoXiaoHaoTest. requery clears the adapter and the toast
 * first, so the wait can tell a new answer from the old one.
 */
package com.zalmevik.qdbusoffice.activity;

import static com.zalmevik.qdbusoffice.activity.CaiLiaoXiaoHaoTest.build;
import static com.zalmevik.qdbusoffice.activity.CaiLiaoXiaoHaoTest.rows;
import static com.zalmevik.qdbusoffice.activity.CaiLiaoXiaoHaoTest.tree;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrobex.main.MainActivity;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** 材料消耗查询: the form, the tree with warehouse and dates, and the bills that ask again. */
@RunWith(RobolectricTestRunner.class)
public class CaiLiaoXiaoHaoSelTest extends StandInTest {

	/**
	 * Writes both date fields directly, so the next query reads exactly these strings, including
	 * unpadded forms such as "2023-1-1".
	 */
	private static void dates(Activity screen, String start, String end) {
		((TextView) screen.findViewById(R.id.change_time_start)).setText(start);
		((TextView) screen.findViewById(R.id.change_time_end)).setText(end);
	}

	/** Picks the first warehouse suggestion as a tap in the drop-down does. */
	private static void pickFirst(AutoCompleteTextView box) throws Exception {
		// The suggestions arrive asynchronously, so the adapter stays null until the warehouse
		// list has loaded.
		waitFor(() -> box.getAdapter() != null);
		// Calls the item listener directly with position 0 and that row's view, because there is
		// no drop-down popup to tap. The screen then handles the pick as it would a real tap.
		box.getOnItemClickListener().onItemClick(null, box.getAdapter().getView(0, null, null), 0, 0);
	}

	/** Presses 查询 and waits for the list's new adapter or a toast. */
	private static void requery(Activity screen, ListView list) throws Exception {
		ShadowToast.reset();
		// If the adapter were not cleared first, the old adapter would end the wait at once and
		// the assertions would read the previous answer.
		list.setAdapter(null);
		screen.findViewById(R.id.btnselect).performClick();
		// A toast alone also ends the wait, so a failed query that sets no adapter does not block
		// the test.
		waitFor(() -> list.getAdapter() != null || ShadowToast.getLatestToast() != null);
	}

	private static List<String> bills(ListView list) {
		// Gives each bill as bus|date|warehouse|total, for example "10231|2024-11-05|中心仓库|90.0".
		return rows(list, R.id.busName, R.id.Billdate, R.id.Warehousename, R.id.Totalsum);
	}

	@Test
	public void theFormOpensTheCompanyTreeThatAsksAgainWithWarehouseAndDates() throws Exception {
		MainActivity main = loginToMain("10002", "lhm2024");
		leftRow(main, "材料消耗查询");
		AutoCompleteTextView warehouse = (AutoCompleteTextView) main.findViewById(R.id.cangku_text);
		pickFirst(warehouse);
		dates(main, "2024-11-01", "2024-11-30");
		main.findViewById(R.id.btnselect).performClick();
		Intent intent = nextStarted(main);
		// The extra keys must match character for character, including wartHouseName, or the next
		// screen's values come back null.
		assertEquals("10000000000000000000", intent.getStringExtra("orgid"));
		assertEquals("W1", intent.getStringExtra("wareHouseId"));
		assertEquals("中心仓库", intent.getStringExtra("wartHouseName"));

		CaiLiaoXHSelListActivity root = build(CaiLiaoXHSelListActivity.class, intent);
		ListView list = (ListView) root.findViewById(R.id.op_list_view);
		// With warehouse W1 in November only one team has consumption, so the single tree row and
		// the header total both read 1218.00.
		assertEquals(List.of("第一车队|1218.00"), tree(list));
		assertEquals("1218.00", text(root.getWindow().getDecorView(), R.id.txt_cl_ze));

		((TextView) root.findViewById(R.id.cangku_text)).setText("");
		// The warehouse text was just cleared, so this query covers all warehouses. The first team
		// grows from 1218.00 to 3618.00, and a second team appears.
		requery(root, list);
		assertEquals(List.of("第一车队|3618.00", "第二车队|4800.00"), tree(list));
		pickFirst((AutoCompleteTextView) root.findViewById(R.id.cangku_text));
		// A year with no bills gives an empty adapter plus the toast, not a null adapter.
		dates(root, "2023-1-1", "2023-12-31");
		requery(root, list);
		assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
		assertEquals(0, list.getAdapter().getCount());

		// The unpadded dates pass through unchanged, as the StartTime extra checked below shows.
		dates(root, "2024-11-1", "2024-11-30");
		requery(root, list);
		list.performItemClick(null, 0, 0);
		Intent company = nextStarted(root);
		// The row click carries the row's own org id, 101, not the root id. It also carries the
		// dates and warehouse of the latest query.
		assertEquals("101", company.getStringExtra("orgid"));
		assertEquals("2024-11-1", company.getStringExtra("StartTime"));
		assertEquals("W1", company.getStringExtra("wareHouseId"));
		assertEquals("中心仓库", company.getStringExtra("wartHouseName"));
	}

	@Test
	public void theBillsOfABusAskAgainAndTellWhenThereAreNoneOrNoServer() throws Exception {
		login("10002", "lhm2024");
		// Starts the tree at route level: routeid is set and org, type and bus are empty, so the
		// rows are buses.
		Intent intent = new Intent().putExtra("routeid", "1").putExtra("orgid", "").putExtra("orgType", "")
				.putExtra("busid", "").putExtra("StartTime", "2024-11-01").putExtra("EndTime", "2024-11-30")
				.putExtra("wareHouseId", "W1").putExtra("wartHouseName", "中心仓库");
		CaiLiaoXHSelListActivity route = build(CaiLiaoXHSelListActivity.class, intent);
		ListView tree = (ListView) route.findViewById(R.id.op_list_view);
		// One bus row, with its W1 total for November.
		assertEquals(List.of("10231|810.00"), tree(tree));
		tree.performItemClick(null, 0, 0);
		// The bus row opens the bill screen, which is built from the intent the tree started.
		CaiLiaoSelDetailActivity detail = build(CaiLiaoSelDetailActivity.class, nextStarted(route));
		ListView list = (ListView) detail.findViewById(R.id.cl_list_view);
		waitForAnswer(list);
		// The two W1 bills add up to the tree row: 90.0 + 720.0 = 810.00.
		assertEquals(List.of("10231|2024-11-05|中心仓库|90.0", "10231|2024-11-12|中心仓库|720.0"), bills(list));

		dates(detail, "2024-10-1", "2024-11-30");
		// Moving the start back to October brings in a third bill.
		requery(detail, list);
		assertEquals(3, list.getAdapter().getCount());
		dates(detail, "2023-1-1", "2023-12-31");
		requery(detail, list);
		// The bill screen's empty message ends in "!", unlike the tree screen's message.
		assertEquals("暂无数据!", ShadowToast.getTextOfLatestToast());
		assertEquals(0, list.getAdapter().getCount());

		server.stop();
		requery(detail, list);
		// The bill screen's connection message is also its own, different from the list screens'
		// message.
		assertEquals("服务器连接异常", ShadowToast.getTextOfLatestToast());
	}
}
