/*
 * Tests the monitoring feedback page in the left menu: three rows with number, name and time,
 * where the second name is shown cut short. Each row opens MonitorFeedbackDetailActivity, which
 * loads that row's pictures. Native graphics mode gives the loaded bitmaps real pixels, so each
 * picture is told apart by its corner colour. A picture that cannot be loaded ends on the
 * photo_image drawable.
 */
package com.zalmevik.qdbusoffice.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.cyrobex.main.MainActivity;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** 监控反馈: the feedbacks from the server, each opening its own pictures. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MonitorFeedbackFragmentTest extends StandInTest {

	/**
	 * Returns the resource ID the image's current drawable was created from. Images loaded from a
	 * download are not created from a resource.
	 */
	private static int resource(ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	/** Opens the row's pictures and returns the colour of each once it has come. */
	private static List<Integer> openPictures(MainActivity main, ListView list, int row) throws Exception {
		// Builds the detail screen from the intent started by the click. For each picture it waits
		// until the ic_launcher drawable has been replaced, then reads the colour of pixel (0, 0).
		list.performItemClick(null, row, row);
		MonitorFeedbackDetailActivity detail = Robolectric.buildActivity(MonitorFeedbackDetailActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		LinearLayout pictures = (LinearLayout) detail.findViewById(R.id.imglin);
		List<Integer> colours = new ArrayList<Integer>();
		for (int i = 0; i < pictures.getChildCount(); i++) {
			ImageView picture = (ImageView) pictures.getChildAt(i);
			waitFor(() -> resource(picture) != R.drawable.ic_launcher);
			colours.add(((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(0, 0));
		}
		return colours;
	}

	@Test
	public void rowsOpenTheirOwnPictures() throws Exception {
		MainActivity main = loginToMain("10001", "154321");
		View page = leftRow(main, "监控反馈").getView();
		ListView list = (ListView) page.findViewById(R.id.mon_list_view);
		assertEquals(3, list.getCount());
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("1", text(first, R.id.tv_number2));
		assertEquals("王芳", text(first, R.id.mon_tvname));
		assertEquals("2024-10-09 14:30:00", text(first, R.id.mon_time));
		assertEquals("第一车队调度......", text(list.getAdapter().getView(1, null, list), R.id.mon_tvname));

		// The rows are opened out of order, second row first, and each must still show its own two
		// pictures in order.
		assertEquals(List.of(Color.rgb(30, 120, 200), Color.rgb(67, 160, 71)), openPictures(main, list, 1));
		assertEquals(List.of(Color.rgb(251, 140, 0), Color.rgb(142, 36, 170)), openPictures(main, list, 0));
	}

	@Test
	public void aMissingPictureShowsTheFailurePlaceholder() throws Exception {
		MainActivity main = loginToMain("10001", "154321");
		ListView list = (ListView) leftRow(main, "监控反馈").getView().findViewById(R.id.mon_list_view);
		// The third row's picture cannot be loaded, so the test waits until its drawable is
		// photo_image.
		list.performItemClick(null, 2, 2);
		MonitorFeedbackDetailActivity detail = Robolectric.buildActivity(MonitorFeedbackDetailActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		ImageView picture = (ImageView) ((LinearLayout) detail.findViewById(R.id.imglin)).getChildAt(0);
		waitFor(() -> resource(picture) == R.drawable.photo_image);
		assertEquals(R.drawable.photo_image, resource(picture));
	}
}
