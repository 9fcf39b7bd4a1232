/*
 * Robolectric tests of LoginActivity: the input rules and their toasts, a refused login, a
 * successful one that fills the MyApplication session and passes through
 * CorporateCultureIndexActivity, and remembering the name and password. Tests that await the
 * login's answer poll with waitFor before asserting.
 */
package com.cyrobex.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.StandInTest;
import com.zalmevik.qdbusoffice.app.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends StandInTest {

	private LoginActivity open() {
		return Robolectric.buildActivity(LoginActivity.class).setup().get();
	}

	private String string(int id) {
		return app().getString(id);
	}

	@Test
	public void eachRuleGivesItsToast() {
		LoginActivity login = open();
		// Each row is name, password and the expected toast: empty name, two-character name,
		// 21-character name, empty password, 21-character password.
		String[][] cases = { { "", "x", string(R.string.error_name) },
				{ "ab", "x", string(R.string.error_name_length1) },
				{ "abcdefghij0123456789k", "x", string(R.string.error_name_length2) },
				{ "abc", "", string(R.string.error_pwd) },
				{ "abc", "abcdefghij0123456789k", string(R.string.error_pwd_length2) } };
		for (String[] c : cases) {
			// The same activity is reused, and each case checks only the latest toast.
			typeLogin(login, c[0], c[1]);
			assertEquals(c[2], ShadowToast.getTextOfLatestToast());
		}
		EditText name = (EditText) login.findViewById(R.id.userName);
		// Setting a disallowed character drops it at once and toasts error_name_expr, with no
		// login tap needed.
		name.setText("ab#");
		assertEquals("ab", name.getText().toString());
		assertEquals(string(R.string.error_name_expr), ShadowToast.getTextOfLatestToast());
		EditText pwd = (EditText) login.findViewById(R.id.userPwd);
		// The password field strips its bad character in the same way; its toast is checked after
		// the second setText.
		pwd.setText("12!");
		assertEquals("12", pwd.getText().toString());
		// the bad character goes wherever it stands
		name.setText("a#b");
		assertEquals("ab", name.getText().toString());
		pwd.setText("1!2");
		assertEquals("12", pwd.getText().toString());
		assertEquals(string(R.string.error_pwd_expr), ShadowToast.getTextOfLatestToast());
		// None of the rejected inputs closes the screen.
		assertFalse(login.isFinishing());
	}

	@Test
	public void wrongPasswordShowsTheServersReason() throws Exception {
		LoginActivity login = open();
		typeLogin(login, "20001", "wrong1");
		// Waits until the toast carries the server's reason for the refusal.
		waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());
		// A refused login starts no other activity.
		assertNull(nextStarted(login));
	}

	@Test
	public void rightPasswordFillsTheSessionAndGoesOn() throws Exception {
		// login gives the Intent started after a successful login, which must name the culture
		// index screen.
		Intent next = login("10001", "154321");
		assertEquals(CorporateCultureIndexActivity.class.getName(), next.getComponent().getClassName());
		MyApplication app = app();
		// Each session field is checked against the values the server returned for this user.
		assertEquals("10001", app.loginName);
		assertEquals("1001", app.empId);
		assertEquals("501", app.userId);
		assertEquals("manager", app.userRole);
		assertTrue(app.menuRights.contains("营收管理"));
		assertEquals("10000000000000000000", app.orgId);
		List<?> orgs = app.getOrgInfoList();
		// Five organisations come back in the org list.
		assertEquals(5, orgs.size());
		// The password is the last six digits of the ID card: the user is asked to change it.
		assertTrue(ShadowToast.showedToast("请尽快修改您的初始密码!"));

		// Starting the culture index with that Intent sets showCultureFlag, goes on to the main
		// activity and finishes itself.
		CorporateCultureIndexActivity index = Robolectric.buildActivity(
				CorporateCultureIndexActivity.class, next).setup().get();
		assertEquals("true", app.showCultureFlag);
		assertEquals("com.cyrobex.main.MainActivity", nextStarted(index).getComponent().getClassName());
		assertTrue(index.isFinishing());
	}

	@Test
	public void rememberedNameAndPasswordAreBackOnTheNextStart() throws Exception {
		LoginActivity login = open();
		((CheckBox) login.findViewById(R.id.login_check)).setChecked(true);
		typeLogin(login, "20001", "zzq123");
		// The activity finishing shows the login was accepted, so the checked box's effect has
		// been stored.
		waitFor(() -> login.isFinishing());

		// A fresh activity must read back the name, the password and the ticked box.
		LoginActivity again = open();
		assertEquals("20001", ((EditText) again.findViewById(R.id.userName)).getText().toString());
		assertEquals("zzq123", ((EditText) again.findViewById(R.id.userPwd)).getText().toString());
		assertTrue(((CheckBox) again.findViewById(R.id.login_check)).isChecked());
	}
}
