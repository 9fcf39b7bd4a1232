/*
 * Covers the material stock flow under Robolectric. The query form on the main screen has
 * warehouse and supplier suggestion boxes and starts the list activity. That activity's sliding
 * tabs show stock by warehouse (page 0) and by supplier (page 1), and a supplier row opens the
 * detail activity. Activities are built straight from intents made by query, and their rows are
 * compared as joined strings through build and rows from CaiLiaoXiaoHaoTest. The second test uses
 * warehouse W2 with material M001. There both screens toast and leave their list without an
 * adapter.
 */
package com.zalmevik.qdbusoffice.activity;

import static com.zalmevik.qdbusoffice.activity.CaiLiaoXiaoHaoTest.build;
import static com.zalmevik.qdbusoffice.activity.CaiLiaoXiaoHaoTest.rows;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.ListView;

import com.ab.view.sliding.AbSlidingTabView;
import com.cyrobex.main.MainActivity;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.StandInTest;
import com.zalmevik.qdbusoffice.model.CangKuBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** 物资库存: the query form, the two summary tabs and the stock detail. */
@RunWith(RobolectricTestRunner.class)
public class WuZiKuTest extends StandInTest {

	/** Picks the suggestion at that position as a tap in the drop-down does. */
	private static void pick(AutoCompleteTextView box, int position) {
		// Takes the suggestion's view from the adapter and gives it to the box's own item-click
		// listener, with the position also used as the id. The parent is null, so the listener
		// must not rely on it.
		box.getOnItemClickListener().onItemClick(null, box.getAdapter().getView(position, null, null), position, position);
	}

	private static ListView tab(WuZiKuListActivity stock, int page) throws Exception {
		AbSlidingTabView tabs = (AbSlidingTabView) stock.findViewById(R.id.mAbSlidingTabView);
		// Reaches the tab's fragment through the pager adapter's getItem and looks the stock list
		// up in that fragment's view.
		ListView list = (ListView) ((FragmentPagerAdapter) tabs.getViewPager().getAdapter()).getItem(page).getView()
				.findViewById(R.id.stock_list);
		waitForAnswer(list);
		return list;
	}

	private static Intent query(String wareHouse, String materialNo) {
		// Supplier and material name go in empty, so only the warehouse and material number narrow
		// the query.
		return new Intent().putExtra("wareHouseid", wareHouse).putExtra("supplierid", "")
				.putExtra("materialNo", materialNo).putExtra("materialName", "");
	}

	@Test
	public void theFormOpensTheSummaryTabsAndASupplierRowItsStockItems() throws Exception {
		MainActivity main = loginToMain("10002", "lhm2024");
		leftRow(main, "物资库存");
		AutoCompleteTextView warehouse = (AutoCompleteTextView) main.findViewById(R.id.cangku_text);
		AutoCompleteTextView supplier = (AutoCompleteTextView) main.findViewById(R.id.gongyingshang_text);
		// Both suggestion lists load after the page opens, and picking before their adapters exist
		// would fail.
		waitFor(() -> warehouse.getAdapter() != null && supplier.getAdapter() != null);
		ShadowToast.reset();
		main.findViewById(R.id.btnselect).performClick();
		// With no warehouse picked, the button only toasts and starts nothing.
		assertEquals("请输入仓库名称!", ShadowToast.getTextOfLatestToast());

		pick(warehouse, 0);
		pick(supplier, 0);
		assertEquals("中心仓库", warehouse.getText().toString());
		assertEquals("青岛汽配公司[GYS01]", supplier.getText().toString());
		((EditText) main.findViewById(R.id.bianhao_text)).setText(" M00 ");
		main.findViewById(R.id.btnselect).performClick();
		// The picked names arrive in the intent as ids W1 and S1, and the typed " M00 " arrives
		// trimmed to M00.
		Intent intent = nextStarted(main);
		assertEquals("W1", intent.getStringExtra("wareHouseid"));
		assertEquals("S1", intent.getStringExtra("supplierid"));
		assertEquals("M00", intent.getStringExtra("materialNo"));
		// typed in lower case, the warehouse number matches as the supplier's does
		((Filterable) warehouse.getAdapter()).getFilter().filter("ck02");
		// Filtering runs asynchronously, so the adapter is read only once a single suggestion
		// remains.
		waitFor(() -> warehouse.getAdapter().getCount() == 1);
		assertEquals("东部仓库", ((CangKuBean) warehouse.getAdapter().getItem(0)).getWareHouseName());

		WuZiKuListActivity stock = build(WuZiKuListActivity.class, query("W1", ""));
		assertEquals(List.of("中心仓库|M001|机油滤清器|150|6840.00", "中心仓库|M002|刹车片|40|7200.00"),
				rows(tab(stock, 0), R.id.txt_cangkuname, R.id.txt_cailiaonum, R.id.tx_cailiaoname, R.id.txt_shuliang, R.id.txt_zonge));
		ListView bySupplier = tab(stock, 1);
		assertEquals(List.of("青岛汽配公司|M001|机油滤清器|120|5400.00", "潍柴配件|M001|机油滤清器|30|1440.00",
				"青岛汽配公司|M002|刹车片|40|7200.00"),
				rows(bySupplier, R.id.txt_gongyingshang, R.id.txt_cailiaonum, R.id.tx_cailiaoname, R.id.txt_shuliang, R.id.txt_zonge));

		// Position 1 on the supplier tab is the 潍柴配件 row of M001, so the detail lists only that
		// supplier's item, quantity 30 at 48.00.
		bySupplier.performItemClick(null, 1, 1);
		WZKCDetailActivity detail = build(WZKCDetailActivity.class, nextStarted(stock));
		ListView items = (ListView) detail.findViewById(R.id.detail_list_view);
		waitForAnswer(items);
		assertEquals(List.of("中心仓库|潍柴配件|M001|机油滤清器|JX0810|48.00|30|1440.00"),
				rows(items, R.id.txt_cangkuname, R.id.txt_gongyingshang, R.id.txt_cailiaonum, R.id.tx_cailiaoname,
						R.id.txt_xinghao, R.id.tx_ckprice, R.id.txt_shuliang, R.id.txt_zonge));
	}

	@Test
	public void noStockIsTold() throws Exception {
		login("10002", "lhm2024");
		WuZiKuListActivity stock = build(WuZiKuListActivity.class, query("W2", "M001"));
		tab(stock, 1);
		assertEquals("暂无数据!", ShadowToast.getTextOfLatestToast());
		// Read after page 1 has answered; page 0 gets no adapter either when nothing is in stock.
		assertEquals(null, tab(stock, 0).getAdapter());

		WZKCDetailActivity detail = build(WZKCDetailActivity.class, query("W2", "M001"));
		ListView items = (ListView) detail.findViewById(R.id.detail_list_view);
		waitForAnswer(items);
		assertEquals("暂无数据!", ShadowToast.getTextOfLatestToast());
		assertEquals(null, items.getAdapter());
	}
}
