/*
 * Follows a 监控反馈 row into its detail and taps its second picture. It then checks that
 * SelectImageActivity receives every image URL, shows a picture large, switches pictures through
 * the gallery and toggles full screen on a tap. Native graphics mode lets the loaded bitmaps carry
 * real pixels, so the shown picture is told apart by the colour of its top-left pixel.
 */
package com.zalmevik.qdbusoffice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.Gallery;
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

import java.util.Arrays;

/** 图片预览, opened by a picture of a 监控反馈 row: one large, all in the gallery below. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectImageActivityTest extends StandInTest {

	/** The colour of the large picture once it has come, else 0. */
	private static int colour(SelectImageActivity preview) {
		// Returns 0 until the large view holds a BitmapDrawable, so waitFor can poll this while
		// the picture loads; pixel (0,0) is enough to tell the two test pictures apart.
		Drawable shown = preview.touchImage.getDrawable();
		return shown instanceof BitmapDrawable ? ((BitmapDrawable) shown).getBitmap().getPixel(0, 0) : 0;
	}

	@Test
	public void feedbackPictureOpensThePreviewWhoseGalleryPicksAndTapToggles() throws Exception {
		MainActivity main = loginToMain("10001", "154321");
		ListView list = (ListView) leftRow(main, "监控反馈").getView().findViewById(R.id.mon_list_view);
		// Item 1 of the feedback list opens a detail with two pictures.
		list.performItemClick(null, 1, 1);
		MonitorFeedbackDetailActivity detail = Robolectric.buildActivity(MonitorFeedbackDetailActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		((LinearLayout) detail.findViewById(R.id.imglin)).getChildAt(1).performClick();
		Intent intent = shadowOf(detail).getNextStartedActivity();
		assertEquals(detail.imageUrls, intent.getStringArrayListExtra("path"));
		assertEquals(2, intent.getStringArrayListExtra("path").size());

		SelectImageActivity preview = Robolectric.buildActivity(SelectImageActivity.class, intent).setup().get();
		// The first colour is checked before any gallery pick.
		waitFor(() -> colour(preview) == Color.rgb(30, 120, 200));
		assertEquals(Color.rgb(30, 120, 200), colour(preview));
		Gallery gallery = (Gallery) preview.findViewById(R.id.gallery);
		assertEquals(2, gallery.getCount());
		// Selecting gallery item 1 and idling the looper runs the selection listener, which loads
		// the other picture into the large view.
		gallery.setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		waitFor(() -> colour(preview) == Color.rgb(67, 160, 71));
		assertEquals(Color.rgb(67, 160, 71), colour(preview));

		// The first tap hides the gallery and the title bar and sets FLAG_FULLSCREEN; the second
		// tap shows both again and clears the flag.
		preview.touchImage.performClick();
		assertEquals(View.GONE, gallery.getVisibility());
		assertEquals(View.GONE, preview.titleBar.getVisibility());
		assertTrue((preview.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		preview.touchImage.performClick();
		assertEquals(Arrays.asList(View.VISIBLE, View.VISIBLE), Arrays.asList(gallery.getVisibility(), preview.titleBar.getVisibility()));
		assertEquals(0, preview.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}
}
