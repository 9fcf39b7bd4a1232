/*
 * Drives the picture-publishing screen and the screens it opens. It covers a grid whose last cell
 * is a plus that opens a popup with camera, album and cancel choices; the album and picture
 * pickers; the full-screen review with delete; and sending to the server. The chosen pictures live
 * in static fields of ImageSelection, and copies named with a .JPEG extension go to
 * PhotoStorage.photoDir. Because that state is shared, clearPictures empties it before each test.
 * Tests write small JPEG files under external storage, push their paths into
 * ImageSelection.imagePaths, and call comeBack so the grid reloads them.
 */
package com.zalmevik.qdbusoffice.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.util.Base64;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.cyrobex.main.MainActivity;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.StandInTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.StandInServer;

/** 发布图片 (right menu): pictures from the camera and the albums, their review, and 发送. */
@RunWith(RobolectricTestRunner.class)
public class PublishedActivityTest extends StandInTest {
	private ActivityController<PublishedActivity> controller;
	private GridView grid;

	@Before
	public void clearPictures() {
		// These fields are static, so without clearing them a previous test's pictures would
		// inflate the grid counts asserted here.
		ImageSelection.bitmaps.clear();
		ImageSelection.imagePaths.clear();
		ImageSelection.loadedCount = 0;
		PhotoStorage.deleteDir();
	}

	private PublishedActivity open(Intent intent) {
		// The controller is kept so that comeBack can step the same activity through its lifecycle
		// again.
		controller = Robolectric.buildActivity(PublishedActivity.class, intent).setup();
		grid = (GridView) controller.get().findViewById(R.id.noScrollgridview);
		return controller.get();
	}

	/** Writes a small picture into the folder and returns its path. */
	private static String picture(String folder, String name) throws Exception {
		File file = new File(Environment.getExternalStorageDirectory(), folder + "/" + name);
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		// The picture is a blank 40×30 bitmap compressed as JPEG at quality 90. It only has to be
		// a decodable image file.
		Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		return file.getPath();
	}

	/** Comes back to the grid, as after another screen, and waits until it shows every picked picture. */
	private void comeBack() throws Exception {
		// pause, stop, restart, resume is the sequence seen when returning from another activity.
		// The grid always has one more cell than there are paths, because of the plus; for
		// example, 3 paths give 4 cells.
		controller.pause().stop().restart().resume();
		waitFor(() -> grid.getAdapter().getCount() == ImageSelection.imagePaths.size() + 1);
		assertEquals(ImageSelection.imagePaths.size() + 1, grid.getAdapter().getCount());
	}

	private PopupWindow plus() {
		int last = grid.getAdapter().getCount() - 1;
		// The plus is always the last cell, and the popup it opens is the application's latest
		// popup window.
		grid.performItemClick(null, last, last);
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	@Test
	public void rightMenuOpensTheGridWhosePlusOpensThePopup() throws Exception {
		MainActivity main = loginToMain("20001", "zzq123");
		open(rightRow(main, "发布图片"));
		// With nothing selected, the grid holds only the plus cell.
		assertEquals(1, grid.getAdapter().getCount());
		PopupWindow popup = plus();
		assertTrue(popup.isShowing());
		popup.getContentView().findViewById(R.id.item_popupwindows_cancel).performClick();
		assertFalse(popup.isShowing());
	}

	@Test
	public void cameraPictureJoinsTheGridAndNineHideThePlus() throws Exception {
		PublishedActivity published = open(new Intent());
		plus().getContentView().findViewById(R.id.item_popupwindows_camera).performClick();
		ShadowActivity.IntentForResult capture = shadowOf(published).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
		// The capture intent's EXTRA_OUTPUT names a file in the external "myimage" folder, and
		// that folder already exists when the camera is launched.
		File out = new File(((Uri) capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		assertEquals(new File(Environment.getExternalStorageDirectory(), "myimage"), out.getParentFile());
		assertTrue(out.getParentFile().isDirectory());
		// Writes the picture the camera would have written at that output path.
		picture("myimage", out.getName());
		controller.pause().stop().restart();
		// The result arrives between restart and resume, as it would after the camera activity
		// closes; the resume then shows the new picture in a second cell.
		shadowOf(published).receiveResult(capture.intent, Activity.RESULT_OK, null);
		controller.resume();
		waitFor(() -> grid.getAdapter().getCount() == 2);
		assertEquals(2, grid.getAdapter().getCount());
		// The stored copy keeps the file's name with ".jpg" replaced by ".JPEG".
		String name = out.getName().replace(".jpg", ".JPEG");
		assertTrue(new File(PhotoStorage.photoDir, name).isFile());

		// a cancelled camera adds nothing
		plus().getContentView().findViewById(R.id.item_popupwindows_camera).performClick();
		capture = shadowOf(published).getNextStartedActivityForResult();
		shadowOf(published).receiveResult(capture.intent, Activity.RESULT_CANCELED, null);
		assertEquals(1, ImageSelection.imagePaths.size());

		// a camera that wrote no picture adds nothing
		plus().getContentView().findViewById(R.id.item_popupwindows_camera).performClick();
		capture = shadowOf(published).getNextStartedActivityForResult();
		controller.pause().stop().restart();
		// Here RESULT_OK arrives while no file exists at the output path, so the selection stays
		// at one picture.
		shadowOf(published).receiveResult(capture.intent, Activity.RESULT_OK, null);
		controller.resume();
		waitFor(() -> ImageSelection.imagePaths.size() == 1 && grid.getAdapter().getCount() == 2);
		assertEquals(1, ImageSelection.imagePaths.size());
		assertEquals(2, grid.getAdapter().getCount());

		// Eight more paths make nine in total. The grid then has 10 cells, and the plus at
		// position 9 is hidden once the limit is reached.
		for (int i = 2; i <= 9; i++) {
			ImageSelection.imagePaths.add(picture("DCIM", i + ".jpg"));
		}
		comeBack();
		View plusCell = grid.getAdapter().getView(9, null, grid);
		assertEquals(View.GONE, plusCell.getVisibility());
		// a reused cell shows its picture again
		assertEquals(View.VISIBLE, grid.getAdapter().getView(8, plusCell, grid).getVisibility());
	}

	@Test
	public void albumPicturesJoinTheGridNineAtMost() throws Exception {
		RoboCursor media = new RoboCursor();
		// Each cursor row holds a bucket id, a bucket name and a file path. Three rows share
		// bucket 1, so the album list shows two buckets, and Camera shows a count of 3.
		media.setColumnNames(Arrays.asList(MediaStore.Images.Media.BUCKET_ID,
				MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA));
		String a = picture("DCIM/Camera", "a.jpg"), b = picture("DCIM/Camera", "b.jpg"), c = picture("DCIM/Camera", "c.jpg");
		media.setResults(new Object[][] { { "1", "Camera", a }, { "2", "Screenshots", picture("Pictures", "s.png") },
				{ "1", "Camera", b }, { "1", "Camera", c } });
		// the media rows come from the shadow's cursor, not from Robolectric's media provider
		ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, null);
		shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
				.setCursor(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, media);

		PublishedActivity published = open(new Intent());
		plus().getContentView().findViewById(R.id.item_popupwindows_Photo).performClick();
		Intent albums = nextStarted(published);
		TestPicActivity pic = Robolectric.buildActivity(TestPicActivity.class, albums).setup().get();
		GridView buckets = (GridView) pic.findViewById(R.id.gridview);
		assertEquals(2, buckets.getCount());
		View camera = buckets.getAdapter().getView(0, null, buckets);
		assertEquals("Camera", text(camera, R.id.name));
		assertEquals("3", text(camera, R.id.count));
		buckets.performItemClick(null, 0, 0);
		ImageGridActivity images = Robolectric.buildActivity(ImageGridActivity.class, nextStarted(pic)).setup().get();
		// A second album screen, built from the same intent, shows that qx2 finishes that screen.
		TestPicActivity closed = Robolectric.buildActivity(TestPicActivity.class, albums).setup().get();
		closed.findViewById(R.id.qx2).performClick();
		assertTrue(closed.isFinishing());
		GridView pictures = (GridView) images.findViewById(R.id.gridview);
		assertEquals(3, pictures.getCount());

		// Seven preselected paths leave room for two picks. The clicks on c (position 2) and a
		// (position 0) are accepted; the third click, on b, is refused with the at-most-nine
		// toast.
		for (int i = 1; i <= 7; i++) {
			ImageSelection.imagePaths.add(picture("DCIM", i + ".jpg"));
		}
		ShadowToast.reset();
		pictures.performItemClick(null, 2, 2);
		pictures.performItemClick(null, 0, 0);
		pictures.performItemClick(null, 1, 1);
		assertEquals("最多选择9张图片", ShadowToast.getTextOfLatestToast());
		images.findViewById(R.id.bt).performClick();
		assertTrue(images.isFinishing());
		// bt appends the picks in click order, so paths 7 and 8 are c then a.
		assertEquals(Arrays.asList(c, a), ImageSelection.imagePaths.subList(7, 9));
		comeBack();
	}

	@Test
	public void reviewDeletesOnlyWhatIsConfirmed() throws Exception {
		PublishedActivity published = open(new Intent());
		String a = picture("DCIM", "a.jpg"), b = picture("DCIM", "b.jpg"), c = picture("DCIM", "c.jpg");
		ImageSelection.imagePaths.addAll(Arrays.asList(a, b, c));
		comeBack();
		grid.performItemClick(null, 1, 1);
		Intent review = nextStarted(published);
		// The review intent carries the clicked cell's position as "ID", and the pager opens on
		// that page.
		assertEquals(1, review.getIntExtra("ID", -1));

		PhotoActivity photo = Robolectric.buildActivity(PhotoActivity.class, review).setup().get();
		ViewPager pager = (ViewPager) photo.findViewById(R.id.viewpager);
		assertEquals(1, pager.getCurrentItem());
		// The delete drops b from the pager. Confirming with enter then removes b's path, bitmap
		// and .JPEG copy, while a's copy stays.
		photo.findViewById(R.id.photo_bt_del).performClick();
		assertEquals(2, pager.getAdapter().getCount());
		assertNotNull(photo.findViewById(R.id.photo_bt_enter));
		photo.findViewById(R.id.photo_bt_enter).performClick();
		assertTrue(photo.isFinishing());
		assertEquals(Arrays.asList(a, c), ImageSelection.imagePaths);
		assertEquals(2, ImageSelection.bitmaps.size());
		assertFalse(new File(PhotoStorage.photoDir, "b.JPEG").exists());
		assertTrue(new File(PhotoStorage.photoDir, "a.JPEG").exists());

		// 退出 drops the deletions
		photo = Robolectric.buildActivity(PhotoActivity.class, review).setup().get();
		photo.findViewById(R.id.photo_bt_del).performClick();
		// Exit drops the pending delete, so the paths stay a and c.
		photo.findViewById(R.id.photo_bt_exit).performClick();
		assertEquals(Arrays.asList(a, c), ImageSelection.imagePaths);

		// deleting the last one clears all
		photo = Robolectric.buildActivity(PhotoActivity.class, review).setup().get();
		photo.findViewById(R.id.photo_bt_del).performClick();
		// Deleting both remaining pictures finishes the review by itself, empties the paths and
		// removes the copy folder.
		photo.findViewById(R.id.photo_bt_del).performClick();
		assertTrue(photo.isFinishing());
		assertTrue(ImageSelection.imagePaths.isEmpty());
		assertFalse(new File(PhotoStorage.photoDir).exists());
	}

	@Test
	public void sendUploadsTheCopiesThenDeletesThem() throws Exception {
		PublishedActivity published = open(new Intent());
		ImageSelection.imagePaths.addAll(Arrays.asList(picture("DCIM", "a.jpg"), picture("DCIM", "b.jpg")));
		comeBack();
		// The copies are read before sending, because a successful send deletes them.
		List<byte[]> copies = new ArrayList<byte[]>();
		for (String name : new String[] { "a.JPEG", "b.JPEG" }) {
			copies.add(Files.readAllBytes(new File(PhotoStorage.photoDir, name).toPath()));
		}

		server.stop();
		ShadowToast.reset();
		published.findViewById(R.id.activity_selectimg_send).performClick();
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("服务器连接异常", ShadowToast.getTextOfLatestToast());
		// After the failed send the copy folder is kept, so the send can be tried again.
		assertTrue(new File(PhotoStorage.photoDir).isDirectory());

		server = StandInServer.start(0);
		// The standard http.proxyPort property is set to the restarted server's port.
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
		ShadowToast.reset();
		published.findViewById(R.id.activity_selectimg_send).performClick();
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
		// The server's "pictures" object maps each copy's name to Base64 text. Flag 0 is
		// Base64.DEFAULT, and the decoded bytes must equal the copies read before sending.
		assertArrayEquals(copies.get(0), Base64.decode(server.data().getAsJsonObject("pictures").get("a.JPEG").getAsString(), 0));
		assertArrayEquals(copies.get(1), Base64.decode(server.data().getAsJsonObject("pictures").get("b.JPEG").getAsString(), 0));
		assertFalse(new File(PhotoStorage.photoDir).exists());
	}
}
