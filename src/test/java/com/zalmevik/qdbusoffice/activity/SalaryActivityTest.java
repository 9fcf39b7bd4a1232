/*
 * Opens 个人薪资 through the first cell of the right menu grid, sets the year and month pickers, and
 * follows the search into SalaryDetailActivity, which fills a LinearLayout with payslip rows.
 * query returns the detail screen already set up, and each test then waits either for rows to
 * appear or for the empty-month toast.
 */
package com.zalmevik.qdbusoffice.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.cyrobex.main.MainActivity;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 个人薪资: pick a month, query, and the payslip of that user and month. */
@RunWith(RobolectricTestRunner.class)
public class SalaryActivityTest extends StandInTest {

	/** Opens 个人薪资 from the right menu, picks the month and queries; returns the detail screen. */
	private SalaryDetailActivity query(String user, String password, int year, int month) throws Exception {
		MainActivity main = loginToMain(user, password);
		GridView grid = (GridView) main.findViewById(R.id.right_menu).findViewById(R.id.list_menu);
		// Position 0 of the right menu grid opens the salary screen; the started intent is checked
		// to name SalaryActivity before it is built.
		grid.performItemClick(null, 0, 0);
		Intent open = nextStarted(main);
		assertEquals(SalaryActivity.class.getName(), open.getComponent().getClassName());
		SalaryActivity salary = Robolectric.buildActivity(SalaryActivity.class, open).setup().get();
		((NumberPicker) salary.findViewById(R.id.numberPicker_year)).setValue(year);
		((NumberPicker) salary.findViewById(R.id.numberPicker_month)).setValue(month);
		// Cleared before the search, so the empty-month test reads only the detail screen's toast.
		ShadowToast.reset();
		click(salary, R.id.search_button);
		return Robolectric.buildActivity(SalaryDetailActivity.class, nextStarted(salary)).setup().get();
	}

	/**
	 * Every other child of the list is a payslip row, so row n sits at child 2n; column 1 holds
	 * the item name and column 3 its amount, trimmed of surrounding spaces.
	 */
	private static String cell(LinearLayout list, int row, int column) {
		LinearLayout r = (LinearLayout) list.getChildAt(2 * row);
		return ((TextView) r.getChildAt(column)).getText().toString().trim();
	}

	@Test
	public void showsTheMonthsPayslip() throws Exception {
		SalaryDetailActivity detail = query("20001", "zzq123", 2024, 9);
		LinearLayout list = (LinearLayout) detail.findViewById(R.id.lili);
		waitFor(() -> list.getChildCount() > 0);
		assertEquals("2024年09月", ((TextView) detail.findViewById(R.id.salary_date)).getText().toString());
		// The header shows 5005.4 while the 实发金额 row shows 5005.40, so the header and the rows are
		// formatted differently.
		assertEquals("5005.4", ((TextView) detail.findViewById(R.id.salary_rmb)).getText().toString());
		// Since rows are every other child, half the child count gives the row count, 13 here.
		assertEquals(13, list.getChildCount() / 2);
		assertEquals("基本工资", cell(list, 0, 1));
		assertEquals("3600.00", cell(list, 0, 3));
		assertEquals("应发合计", cell(list, 5, 1));
		assertEquals("6420.00", cell(list, 5, 3));
		assertEquals("违规扣款", cell(list, 9, 1));
		assertEquals("50.00", cell(list, 9, 3));
		assertEquals("工会会费", cell(list, 10, 1));
		assertEquals("0.60", cell(list, 10, 3));
		assertEquals("实发金额", cell(list, 12, 1));
		assertEquals("5005.40", cell(list, 12, 3));
	}

	@Test
	public void aMonthWithoutPayslipSaysSo() throws Exception {
		SalaryDetailActivity detail = query("10001", "154321", 2024, 7);
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
		// A month without a payslip adds no children to the list.
		assertEquals(0, ((LinearLayout) detail.findViewById(R.id.lili)).getChildCount());
	}
}
