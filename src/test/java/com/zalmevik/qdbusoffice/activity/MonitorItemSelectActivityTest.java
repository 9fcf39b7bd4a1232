/*
 * Builds the indicator picker with a region and target type in its intent and waits for its list
 * to be filled from the server. It then checks search filtering, the refusal of OK without a pick,
 * and the result handed back. A search narrows the rows by Chinese text or by Latin letters, and a
 * blank search is refused with a toast while the full list stays. Picking a row shows its name and
 * id in the selection fields. OK then finishes with code 1001, and cancel finishes with
 * RESULT_CANCELED.
 */
package com.zalmevik.qdbusoffice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** 实时指标选择: the region's indicators from the command service, search, pick and return. */
@RunWith(RobolectricTestRunner.class)
public class MonitorItemSelectActivityTest extends StandInTest {

	/**
	 * Logs in before the activity is built, then treats the list getting an adapter as the sign
	 * that the server's answer has arrived.
	 */
	private MonitorItemSelectActivity open() throws Exception {
		login("10001", "154321");
		MonitorItemSelectActivity select = Robolectric.buildActivity(MonitorItemSelectActivity.class,
				new Intent(app(), MonitorItemSelectActivity.class).putExtra("regionid", "2").putExtra("targettype", "2"))
				.setup().get();
		ListView list = (ListView) select.findViewById(R.id.id_tree);
		waitFor(() -> list.getAdapter() != null);
		return select;
	}

	private static List<String> rows(MonitorItemSelectActivity select) {
		ListView list = (ListView) select.findViewById(R.id.id_tree);
		List<String> names = new ArrayList<String>();
		// Each row is inflated afresh through the adapter, so the names follow the adapter's
		// current filtered data rather than the views on screen.
		for (int i = 0; i < list.getCount(); i++)
			names.add(text(list.getAdapter().getView(i, null, list), R.id.tv_target_name));
		return names;
	}

	private static String search(MonitorItemSelectActivity select, String words) {
		// The reset makes the returned toast this search's own; it is null when the search is
		// accepted without one.
		ShadowToast.reset();
		((EditText) select.findViewById(R.id.edt_searchtext)).setText(words);
		select.findViewById(R.id.btn_search).performClick();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void picksAnIndicator() throws Exception {
		MonitorItemSelectActivity select = open();
		View screen = select.getWindow().getDecorView();
		assertEquals(List.of("在线车辆", "营运里程"), rows(select));
		// A search in Latin letters matches too, here keeping only the second row.
		search(select, "yy");
		assertEquals(List.of("营运里程"), rows(select));
		// The clear mark empties the box and brings both rows back.
		MonitorFragmentTest.tapClearMark((EditText) select.findViewById(R.id.edt_searchtext));
		assertEquals(2, rows(select).size());
		search(select, "在线");
		assertEquals(List.of("在线车辆"), rows(select));
		// A single space counts as no input: it is refused with a toast and the list stays whole.
		assertEquals("请输入查询条件！", search(select, " "));
		assertEquals(2, rows(select).size());

		ShadowToast.reset();
		select.findViewById(R.id.btn_ok).performClick();
		assertEquals("请选择指标！", ShadowToast.getTextOfLatestToast());
		((ListView) select.findViewById(R.id.id_tree)).performItemClick(null, 1, 1);
		assertEquals("营运里程", text(screen, R.id.tv_selectorg));
		assertEquals("22", text(screen, R.id.tv_selectorgid));
		select.findViewById(R.id.btn_ok).performClick();
		assertTrue(select.isFinishing());
		// 1001 is the code MonitorFragmentTest feeds back as an indicator result.
		assertEquals(1001, shadowOf(select).getResultCode());
		assertEquals("22", shadowOf(select).getResultIntent().getStringExtra("targetid"));
		assertEquals("营运里程", shadowOf(select).getResultIntent().getStringExtra("targetname"));
	}

	@Test
	public void cancelReturnsNothing() throws Exception {
		MonitorItemSelectActivity select = open();
		((ListView) select.findViewById(R.id.id_tree)).performItemClick(null, 0, 0);
		// A row was picked, yet cancel still returns RESULT_CANCELED.
		select.findViewById(R.id.btn_cancel).performClick();
		assertTrue(select.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(select).getResultCode());
	}
}
