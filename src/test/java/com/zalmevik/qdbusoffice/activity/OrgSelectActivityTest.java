/*
 * Builds the org picker with orgtype2 "normal", checks its loading dialog and waits for the tree
 * list to be filled. The tree is shown as one flat list of nested orgs in order. Collapsing a node
 * hides its children, and a search keeps each match together with its ancestors. An empty search
 * or the clear mark brings the whole tree back. OK refuses without a pick and otherwise returns
 * code 1002 with the org's ids, name and type; cancel and back return code 99.
 */
package com.zalmevik.qdbusoffice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** 组织选择: the user's org tree from the command service, search, pick and return. */
@RunWith(RobolectricTestRunner.class)
public class OrgSelectActivityTest extends StandInTest {

	private OrgSelectActivity open() throws Exception {
		login("10001", "154321");
		OrgSelectActivity select = Robolectric.buildActivity(OrgSelectActivity.class,
				new Intent(app(), OrgSelectActivity.class).putExtra("orgtype2", "normal")).setup().get();
		// The progress dialog is already showing right after setup, before the tree has arrived.
		assertEquals("数据加载中，请稍后...", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
		ListView tree = (ListView) select.findViewById(R.id.id_tree);
		waitFor(() -> tree.getAdapter() != null);
		return select;
	}

	private static List<String> rows(OrgSelectActivity select) {
		ListView tree = (ListView) select.findViewById(R.id.id_tree);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < tree.getCount(); i++)
			names.add(text(tree.getAdapter().getView(i, null, tree), R.id.id_treenode_label));
		return names;
	}

	private static void search(OrgSelectActivity select, String words) {
		((EditText) select.findViewById(R.id.edt_searchtext)).setText(words);
		select.findViewById(R.id.btn_search).performClick();
	}

	@Test
	public void picksAnOrgFromTheTree() throws Exception {
		OrgSelectActivity select = open();
		assertEquals(List.of("市公交公司", "第一车队", "1路线队", "第二车队", "5路线队"), rows(select));
		ListView tree = (ListView) select.findViewById(R.id.id_tree);
		// Tapping the icon of row 1 collapses that fleet, and its only child drops out of the flat
		// rows.
		tree.getAdapter().getView(1, null, tree).findViewById(R.id.id_treenode_icon).performClick();
		assertEquals(List.of("市公交公司", "第一车队", "第二车队", "5路线队"), rows(select));

		search(select, "5路");
		// The match is kept along with its parent fleet and the root.
		assertEquals(List.of("市公交公司", "第二车队", "5路线队"), rows(select));
		search(select, "diy");
		// Latin letters match as well, here only the first fleet under the root.
		assertEquals(List.of("市公交公司", "第一车队"), rows(select));
		MonitorFragmentTest.tapClearMark((EditText) select.findViewById(R.id.edt_searchtext));
		assertEquals(5, rows(select).size());
		// After a letter search, an empty search restores all 5 rows without a toast.
		search(select, "dec");
		search(select, "");
		assertEquals(5, rows(select).size());

		ShadowToast.reset();
		select.findViewById(R.id.btn_ok).performClick();
		assertEquals("请选择组织！", ShadowToast.getTextOfLatestToast());
		// Row 4 is the fifth org, whose id 121 then shows in the selection fields.
		tree.performItemClick(null, 4, 4);
		assertEquals("5路线队", text(select.getWindow().getDecorView(), R.id.tv_selectorg));
		assertEquals("121", text(select.getWindow().getDecorView(), R.id.tv_selectorgid));
		select.findViewById(R.id.btn_ok).performClick();
		assertTrue(select.isFinishing());
		assertEquals(1002, shadowOf(select).getResultCode());
		Intent result = shadowOf(select).getResultIntent();
		assertEquals("121", result.getStringExtra("orgid"));
		assertEquals("5路线队", result.getStringExtra("orgname"));
		// Besides id and name, the result carries sborgid and orgtype, which the fragment callers
		// can read.
		assertEquals("SB1210", result.getStringExtra("sborgid"));
		assertEquals("3", result.getStringExtra("orgtype"));
	}

	@Test
	public void cancelAndBackReturnNothing() throws Exception {
		OrgSelectActivity select = open();
		((ListView) select.findViewById(R.id.id_tree)).performItemClick(null, 1, 1);
		select.findViewById(R.id.btn_cancel).performClick();
		// Cancel after a pick still returns 99, with an intent that carries no extras.
		assertEquals(99, shadowOf(select).getResultCode());
		assertNull(shadowOf(select).getResultIntent().getExtras());

		OrgSelectActivity again = Robolectric.buildActivity(OrgSelectActivity.class,
				new Intent(app(), OrgSelectActivity.class).putExtra("orgtype2", "normal")).setup().get();
		// Back without any pick returns 99 as well; idling runs the work that back posts to the
		// looper.
		again.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(99, shadowOf(again).getResultCode());
	}
}
