/*
 * Opens the arrangement page through ArrangeListActivityTest.openPage and checks it against the
 * server's data. The default data gives two arrangements dated tomorrow, shown with labelled
 * fields. An empty "arranges" array shows the no-data notice, and a stopped server ends in an
 * error toast.
 */
package com.zalmevik.qdbusoffice.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.cyrobex.main.MainActivity;
import com.google.gson.JsonArray;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** 配车排班: the driver's arrangements of tomorrow. */
@RunWith(RobolectricTestRunner.class)
public class ReadyBusFragmentTest extends StandInTest {

	/**
	 * Today shifted by offset days. Calendar.add rolls over month and year ends, so day(1) on 31
	 * December gives 1 January of the next year.
	 */
	static String day(int offset) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_YEAR, offset);
		return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
	}

	@Test
	public void listsTomorrowsArrangements() throws Exception {
		View page = ArrangeListActivityTest.openPage(loginToMain("20001", "zzq123"), "配车排班");
		ListView list = (ListView) page.findViewById(R.id.h_list_view);
		waitForAnswer(list);
		assertEquals(2, list.getCount());
		View first = list.getAdapter().getView(0, null, list);
		// The expected date is computed when the test runs, because every arrangement is dated
		// tomorrow.
		assertEquals("日期: " + day(1), text(first, R.id.tv_date));
		assertEquals("首发时间: 14:00", text(first, R.id.tv_Firstleavetime));
		assertEquals("车辆: 鲁B10236", text(first, R.id.tv_Busname));
		assertEquals("上班时间: 13:30", text(first, R.id.tv_OnWorktime));
		assertEquals("下班时间: 21:00", text(first, R.id.tv_OffWorktime));
		assertEquals("员工姓名: 赵志强", text(first, R.id.tv_Empname));
		assertEquals("线路: 1路", text(first, R.id.tv_Routename));
		assertEquals("车次: 4", text(first, R.id.tv_SeqSum));
		assertEquals("班次: 晚班", text(first, R.id.tv_ShiftNum));
		assertEquals("班次: 夜班", text(list.getAdapter().getView(1, null, list), R.id.tv_ShiftNum));
		// The no-data notice stays hidden while rows exist.
		assertEquals(View.GONE, page.findViewById(R.id.txt_nodatadf).getVisibility());
	}

	@Test
	public void noArrangementShowsTheNoticeAndFailureIsTold() throws Exception {
		MainActivity main = loginToMain("20001", "zzq123");
		// Gson's JsonObject.add replaces any existing "arranges" member, so the page receives no
		// arrangements.
		server.data().add("arranges", new JsonArray());
		View page = ArrangeListActivityTest.openPage(main, "配车排班");
		waitFor(() -> page.findViewById(R.id.txt_nodatadf).getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, page.findViewById(R.id.txt_nodatadf).getVisibility());
		server.stop();
		// The page is opened again after the server stops; once the list's answer comes, the
		// latest toast is the connection error.
		ListView list = (ListView) ArrangeListActivityTest.openPage(main, "配车排班").findViewById(R.id.h_list_view);
		waitForAnswer(list);
		assertEquals("服务端连接异常", ShadowToast.getTextOfLatestToast());
	}
}
