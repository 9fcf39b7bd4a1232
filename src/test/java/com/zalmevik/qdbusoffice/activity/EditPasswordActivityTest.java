/*
 * Tests the password-change screen under Robolectric, starting from a real login through
 * LoginActivity. It checks each validation toast in turn, then a successful change, then that the
 * old password is refused and the new one logs in. The type helper fills the three fields and
 * presses OK, so each check is one call followed by a read of the latest toast.
 */
package com.zalmevik.qdbusoffice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;

import com.cyrobex.login.CorporateCultureIndexActivity;
import com.cyrobex.login.LoginActivity;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditPasswordActivityTest extends StandInTest {

	/**
	 * Fills the old, new and repeated password fields and presses OK. The fields must hold their
	 * text before the click, which is when the screen reads them.
	 */
	private void type(EditPasswordActivity edit, String old, String pwd, String again) {
		((EditText) edit.findViewById(R.id.pwd_old)).setText(old);
		((EditText) edit.findViewById(R.id.pwd_new)).setText(pwd);
		((EditText) edit.findViewById(R.id.pwd_new_replay)).setText(again);
		click(edit, R.id.ok_button);
	}

	@Test
	public void checksTheFieldsThenChangesThePassword() throws Exception {
		// The remember box is ticked before login so that a later LoginActivity comes up with the
		// saved password filled in, which the check after the change relies on.
		LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((CheckBox) first.findViewById(R.id.login_check)).setChecked(true);
		typeLogin(first, "20002", "sl8888");
		// The edit screen is built only once login has finished and the app holds its org list, so
		// it starts from a logged-in state.
		waitFor(() -> first.isFinishing() && app().getOrgInfoList() != null);
		EditPasswordActivity edit = Robolectric.buildActivity(EditPasswordActivity.class).setup().get();
		// The three failures are tried in this order: wrong old password, empty new one, then two
		// new ones that differ. None of them may close the screen, as asserted below.
		type(edit, "sl8887", "new123", "new123");
		assertEquals("原密码输入错误", ShadowToast.getTextOfLatestToast());
		type(edit, "sl8888", "", "");
		assertEquals("新密码不能为空", ShadowToast.getTextOfLatestToast());
		type(edit, "sl8888", "new123", "new124");
		assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
		assertFalse(edit.isFinishing());

		type(edit, "sl8888", "new123", "new123");
		// The change is answered asynchronously, so the success toast is read only once the screen
		// has begun finishing.
		waitFor(() -> edit.isFinishing());
		assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

		LoginActivity old = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// Because the remember box was ticked, the fresh login screen shows the new password.
		assertEquals("new123", ((EditText) old.findViewById(R.id.userPwd)).getText().toString());
		typeLogin(old, "20002", "sl8888");
		// The refusal of the old password arrives as a later toast, so the test waits for that
		// exact text.
		waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(old.isFinishing());
		assertEquals(CorporateCultureIndexActivity.class.getName(),
				login("20002", "new123").getComponent().getClassName());
	}

	/**
	 * Typing a text that contains '!' leaves only "ab" in the field. The clear button is shown
	 * only while the field has text and empties the field when pressed.
	 */
	@Test
	public void theClearButtonShowsWithTextAndEmptiesTheField() {
		EditPasswordActivity edit = Robolectric.buildActivity(EditPasswordActivity.class).setup().get();
		EditText pwd = (EditText) edit.findViewById(R.id.pwd_new);
		pwd.setText("a!b");
		assertEquals("ab", pwd.getText().toString());
		pwd.setText("ab");
		assertTrue(edit.findViewById(R.id.clearPwdNew).isShown());
		click(edit, R.id.clearPwdNew);
		assertEquals("", pwd.getText().toString());
		assertFalse(edit.findViewById(R.id.clearPwdNew).isShown());
	}
}
