/*
 * Taps every row of both side menus after a real login and checks that each opens what its key
 * names. A left row's key must equal the class name of the fragment it puts into content_frame; a
 * right row's key must equal the class of the activity it starts, which is then built to show that
 * it starts. The names of the tapped rows are compared with the menu string arrays, so a row
 * missing from the menu or from the arrays fails the test.
 */
package com.cyrobex.main;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Set;
import java.util.TreeSet;

/**
 * Every menu row opens its page: the left rows put their fragment into content_frame, the right
 * rows start their activity.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuRowsTest extends StandInTest {
	/**
	 * Each array entry is split on '|' and its third field is kept, so an entry like a|b|c gives
	 * c. An entry with fewer than three fields throws. The TreeSet drops order and duplicates, so
	 * the comparison with the tapped rows ignores menu order.
	 */
	private static Set<String> rows(int array) {
		Set<String> names = new TreeSet<String>();
		for (String row : RuntimeEnvironment.getApplication().getResources().getStringArray(array))
			names.add(row.split("\\|")[2]);
		return names;
	}

	/** Logs in, taps each left row of the user and checks the page; returns the rows tapped. */
	private Set<String> tapLeftRows(String name, String password) throws Exception {
		MainActivity main = loginToMain(name, password);
		// Late answers from the login's requests are let in before tapping, so they cannot replace
		// the page under test.
		settle();
		ListView list = (ListView) main.findViewById(R.id.left_menu).findViewById(R.id.list_menu);
		Set<String> tapped = new TreeSet<String>();
		for (int i = 0; i < list.getCount(); i++) {
			MenuInfo row = (MenuInfo) list.getItemAtPosition(i);
			// A null view is enough, because the listener is called with the position alone.
			list.performItemClick(null, i, i);
			settle();
			// The row name is the failure message, so a wrong page names the row that opened it.
			assertEquals(row.getName(), row.getKey(), main.getSupportFragmentManager()
					.findFragmentById(R.id.content_frame).getClass().getName());
			tapped.add(row.getName());
		}
		return tapped;
	}

	@Test
	public void everyManagerRowOpensItsPage() throws Exception {
		Set<String> tapped = tapLeftRows("10001", "154321");
		// The manager array is covered only by the union of two managers' rows, since each user
		// sees only the rows their rights allow.
		tapped.addAll(tapLeftRows("10002", "lhm2024"));
		assertEquals(rows(R.array.manager_menu), tapped);
	}

	@Test
	public void everyDriverRowOpensItsPage() throws Exception {
		assertEquals(rows(R.array.menu), tapLeftRows("20001", "zzq123"));
	}

	@Test
	public void everyRightRowStartsItsActivity() throws Exception {
		MainActivity main = loginToMain("20001", "zzq123");
		settle();
		AdapterView<?> grid = (AdapterView<?>) main.findViewById(R.id.right_menu).findViewById(R.id.list_menu);
		Set<String> started = new TreeSet<String>();
		for (int i = 0; i < grid.getCount(); i++) {
			MenuInfo row = (MenuInfo) grid.getItemAtPosition(i);
			grid.performItemClick(null, i, i);
			Intent next = nextStarted(main);
			assertEquals(row.getName(), row.getKey(), next.getComponent().getClassName());
			// Building the activity from the captured intent runs its setup with the real extras,
			// so a page that fails on start fails the test.
			Robolectric.buildActivity(Class.forName(row.getKey()).asSubclass(Activity.class), next).setup();
			settle();
			started.add(row.getName());
		}
		assertEquals(rows(R.array.right_menu), started);
	}
}
