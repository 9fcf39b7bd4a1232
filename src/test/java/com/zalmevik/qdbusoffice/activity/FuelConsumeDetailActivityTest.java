/*
 * Tests the fuel screen reached from item 4 of the right menu. It checks the list of rows by bus
 * and day, and that clicking a row swaps the same ListView to that day's records through
 * detailAdapter. It also covers an empty record set and a stopped server, each reported by a
 * toast. The open helper is shared by both tests and returns only after the first answer has
 * arrived.
 */
package com.zalmevik.qdbusoffice.activity;

import static com.zalmevik.qdbusoffice.activity.ShengChanTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.cyrobex.main.MainActivity;
import com.google.gson.JsonArray;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 加油消费 (right menu): the fuel of the user's org by bus and day, and a day's records of a bus. */
@RunWith(RobolectricTestRunner.class)
public class FuelConsumeDetailActivityTest extends StandInTest {

	/**
	 * Logs in, clicks the menu item and checks which screen the started intent targets, then
	 * builds that screen from the intent. The toast is reset first, so any toast read later comes
	 * from this screen's first load.
	 */
	private FuelConsumeDetailActivity open() throws Exception {
		MainActivity main = loginToMain("20001", "zzq123");
		GridView grid = (GridView) main.findViewById(R.id.right_menu).findViewById(R.id.list_menu);
		grid.performItemClick(null, 4, 4);
		Intent open = nextStarted(main);
		assertEquals(FuelConsumeDetailActivity.class.getName(), open.getComponent().getClassName());
		ShadowToast.reset();
		FuelConsumeDetailActivity fuel = Robolectric.buildActivity(FuelConsumeDetailActivity.class, open).setup().get();
		waitForAnswer((ListView) fuel.findViewById(R.id.fuel_list_view));
		return fuel;
	}

	@Test
	public void listsTheDaysAndARowsRecords() throws Exception {
		FuelConsumeDetailActivity fuel = open();
		ListView list = (ListView) fuel.findViewById(R.id.fuel_list_view);
		assertEquals(3, list.getCount());
		assertEquals("10231", row(fuel, R.id.fuel_list_view, 1, R.id.fuel_busname));
		assertEquals("2024-10-08", row(fuel, R.id.fuel_list_view, 1, R.id.fuel_runningdate));
		// The amount cell carries a " >" suffix after the number, here 200.5.
		assertEquals("200.5 >", row(fuel, R.id.fuel_list_view, 1, R.id.fuel_fuelnum));

		// No new screen is opened: the list's adapter is replaced by detailAdapter, so the test
		// waits for that exact adapter before counting 2 records.
		list.performItemClick(null, 1, 1);
		waitFor(() -> list.getAdapter() == fuel.detailAdapter);
		assertEquals(2, list.getCount());
		assertEquals("0#柴油", row(fuel, R.id.fuel_list_view, 0, R.id.fuel_fuelname));
		assertEquals("80", row(fuel, R.id.fuel_list_view, 0, R.id.fuel_fuelnum));
		assertEquals("2024-10-08 06:10", row(fuel, R.id.fuel_list_view, 1, R.id.fuel_runningdate));
	}

	@Test
	public void noRecordsAndFailureAreTold() throws Exception {
		// An empty fuelRecords array yields the no-data toast, and the list is given no adapter at
		// all.
		server.data().add("fuelRecords", new JsonArray());
		FuelConsumeDetailActivity fuel = open();
		assertEquals("暂无数据!", ShadowToast.getTextOfLatestToast());
		assertNull(((ListView) fuel.findViewById(R.id.fuel_list_view)).getAdapter());

		// With the server stopped, the same intent is reused for a new screen, and the load ends
		// in the connection-error toast.
		server.stop();
		ShadowToast.reset();
		FuelConsumeDetailActivity failed = Robolectric.buildActivity(FuelConsumeDetailActivity.class, fuel.getIntent()).setup().get();
		waitForAnswer((ListView) failed.findViewById(R.id.fuel_list_view));
		assertEquals("服务端连接异常", ShadowToast.getTextOfLatestToast());
	}
}
