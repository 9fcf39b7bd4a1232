/*
 * Opens the feedback screen from item 3 of the right menu after logging in, and checks the user's
 * two existing entries. It then submits a new entry with a chosen type and reads the server's
 * stored data to confirm the employee ID and type that were sent. A blank submission must be
 * refused without reaching the server.
 */
package com.zalmevik.qdbusoffice.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.cyrobex.main.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 意见反馈 from the right menu: the user's feedback, and a new one. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest extends StandInTest {

	/**
	 * The toast is reset before the click so that the wait ends on the toast of this submit and
	 * not on an older one.
	 */
	private static void submit(FeedbackActivity feedback, String content) throws Exception {
		((EditText) feedback.findViewById(R.id.edittext_textchange_layout_txtInput)).setText(content);
		ShadowToast.reset();
		click(feedback, R.id.search_button);
		waitFor(() -> ShadowToast.getLatestToast() != null);
	}

	@Test
	public void listsTheUsersFeedbackAndAddsOne() throws Exception {
		MainActivity main = loginToMain("20001", "zzq123");
		GridView grid = (GridView) main.findViewById(R.id.right_menu).findViewById(R.id.list_menu);
		grid.performItemClick(null, 3, 3);
		// The started intent is passed in so the screen gets the extras the menu put on it.
		FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, nextStarted(main)).setup().get();
		LinearLayout items = (LinearLayout) feedback.findViewById(R.id.feedbackinfos);
		waitFor(() -> items.getChildCount() > 0);
		assertEquals(2, items.getChildCount());
		assertEquals("台东站候车亭灯坏了", text(items.getChildAt(0), R.id.feedback_content));
		assertEquals("2024-10-05 09:12:00", text(items.getChildAt(1), R.id.feedback_time));

		((Spinner) feedback.findViewById(R.id.feedback_spinner)).setSelection(2);
		// Idling the main looper lets the spinner's selection callback run before the submit reads
		// the chosen type.
		shadowOf(Looper.getMainLooper()).idle();
		submit(feedback, "早班车 & 晚班车间隔太长");
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
		// The new entry is listed first. The server stores it with EmpID "2001" for the login
		// "20001", and with pType "2", which is the spinner position chosen above.
		waitFor(() -> items.getChildCount() == 3);
		assertEquals("早班车 & 晚班车间隔太长", text(items.getChildAt(0), R.id.feedback_content));
		JsonArray all = server.data().getAsJsonArray("feedbacks");
		JsonObject added = all.get(all.size() - 1).getAsJsonObject();
		assertEquals("2001", added.get("EmpID").getAsString());
		assertEquals("2", added.get("pType").getAsString());

		// Whitespace-only content counts as empty. The feedbacks array still holds 4 entries, the
		// one added above included, so nothing was sent.
		submit(feedback, "  ");
		assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
		assertEquals(4, all.size());
	}
}
