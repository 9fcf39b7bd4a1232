package com.zalmevik.qdbusoffice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.Gallery;

import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/** 图片预览: the pictures of a feedback, one large and all in the gallery below. */
@RunWith(RobolectricTestRunner.class)
public class SelectImageActivityTest extends StandInTest {

	private static String picture(String name, int width) throws Exception {
		File file = new File(Environment.getExternalStorageDirectory(), name);
		FileOutputStream out = new FileOutputStream(file);
		Bitmap.createBitmap(width, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return "file://" + file.getPath();
	}

	/** The width of the large picture once it is loaded. */
	private static int width(SelectImageActivity preview) {
		Drawable shown = preview.touchImage.getDrawable();
		return shown instanceof BitmapDrawable ? ((BitmapDrawable) shown).getBitmap().getWidth() : 0;
	}

	@Test
	public void galleryPickShowsItLargeAndATapTogglesFullScreen() throws Exception {
		ArrayList<String> paths = new ArrayList<String>(Arrays.asList(picture("a.png", 40), picture("b.png", 24)));
		SelectImageActivity preview = Robolectric.buildActivity(SelectImageActivity.class,
				new Intent().putStringArrayListExtra("path", paths)).setup().get();
		waitFor(() -> width(preview) == 40);
		assertEquals(40, width(preview));
		Gallery gallery = (Gallery) preview.findViewById(R.id.gallery);
		assertEquals(2, gallery.getCount());
		gallery.setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		waitFor(() -> width(preview) == 24);
		assertEquals(24, width(preview));

		preview.touchImage.performClick();
		assertEquals(View.GONE, gallery.getVisibility());
		assertEquals(View.GONE, preview.titleBar.getVisibility());
		assertTrue((preview.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		preview.touchImage.performClick();
		assertEquals(View.VISIBLE, gallery.getVisibility());
		assertEquals(View.VISIBLE, preview.titleBar.getVisibility());
		assertEquals(0, preview.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}
}
