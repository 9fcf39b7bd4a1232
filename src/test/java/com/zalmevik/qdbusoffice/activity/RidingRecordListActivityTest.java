/*
 * Opens 乘车记录 from the right menu for a user with rides and for a user without. For the first user
 * it checks the row texts and their order; for the second it checks the toast and the missing
 * adapter.
 */
package com.zalmevik.qdbusoffice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.cyrobex.main.MainActivity;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 乘车记录, opened from the right menu: the user's rides, newest first. */
@RunWith(RobolectricTestRunner.class)
public class RidingRecordListActivityTest extends StandInTest {

	/** Logs in, taps the right menu's 乘车记录 and waits for the list's answer. */
	private ListView open(String name, String password) throws Exception {
		MainActivity main = loginToMain(name, password);
		// The intent must name RidingRecordListActivity before the screen is built from it, and
		// toasts are cleared so the empty case reads only this load's message.
		Intent intent = rightRow(main, "乘车记录");
		assertEquals(RidingRecordListActivity.class.getName(), intent.getComponent().getClassName());
		ShadowToast.reset();
		RidingRecordListActivity records = Robolectric.buildActivity(RidingRecordListActivity.class, intent).setup().get();
		ListView list = (ListView) records.findViewById(R.id.list_view);
		waitForAnswer(list);
		return list;
	}

	@Test
	public void showsTheUsersRidesNewestFirst() throws Exception {
		ListView list = open("20001", "zzq123");
		assertEquals(2, list.getCount());
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("消费时间:2024-10-09 19:20:11", text(first, R.id.tv_ActTime));
		assertEquals("线路名称:2路", text(first, R.id.tv_routeName));
		assertEquals("余额:18.20", text(first, R.id.tv_RemainMoney));
		assertEquals("线路名称:5路", text(list.getAdapter().getView(1, null, list), R.id.tv_routeName));
	}

	@Test
	public void noRidesIsTold() throws Exception {
		ListView list = open("10002", "lhm2024");
		assertEquals("暂无乘车记录", ShadowToast.getTextOfLatestToast());
		// Without rides the adapter stays unset rather than empty, so this case cannot be checked
		// through getCount.
		assertNull(list.getAdapter());
	}
}
