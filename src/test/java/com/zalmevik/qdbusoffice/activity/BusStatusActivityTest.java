/*
 * Drives the bus-status screen under Robolectric. Each test logs in, builds the activity from a
 * plain Intent and waits on its list before it checks rows or a toast. The toast shadow is reset
 * inside open, so a toast left by login or by an earlier test cannot pass the failure check.
 */
package com.zalmevik.qdbusoffice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 车辆状态: the trip records of the buses of the user's org, newest first. */
@RunWith(RobolectricTestRunner.class)
public class BusStatusActivityTest extends StandInTest {

	/** Opens the screen with a plain Intent, as the home tiles do, and waits for the answer. */
	private ListView open() throws Exception {
		ShadowToast.reset();
		BusStatusActivity status = Robolectric.buildActivity(BusStatusActivity.class,
				new Intent(app(), BusStatusActivity.class)).setup().get();
		ListView list = (ListView) status.findViewById(R.id.list_view);
		waitForAnswer(list);
		return list;
	}

	@Test
	public void showsTheBusesOfTheDriversTeam() throws Exception {
		login("20001", "zzq123");
		ListView list = open();
		// This login gets three trip rows. Rows are built with a null convertView, so each one is
		// read from the adapter's data and not from a recycled view.
		assertEquals(3, list.getCount());
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("鲁B10236", text(first, R.id.re_busno));
		assertEquals("周海涛", text(first, R.id.re_driver));
		assertEquals("2024-10-09 06:40:00", text(first, R.id.re_dzdate));
		assertEquals("赵志强", text(list.getAdapter().getView(2, null, list), R.id.re_driver));
	}

	@Test
	public void serverFailureIsTold() throws Exception {
		login("20002", "sl8888");
		// The server is stopped before the screen is built, so its only request fails. The list
		// then gets no adapter, and only the toast reports the failure.
		server.stop();
		ListView list = open();
		assertEquals("服务端连接异常", ShadowToast.getTextOfLatestToast());
		assertNull(list.getAdapter());
	}
}
