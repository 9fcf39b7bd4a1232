/*
 * Robolectric tests of the video list page and the video choice screen, both of which open the
 * player. The first test registers a 60-second media file with ShadowMediaPlayer so the player can
 * prepare it, and fires the surface callbacks by hand. It then moves playback forward by advancing
 * the main looper, so the seek bar, pause, seek and play-to-end are all driven by looper time. The
 * second test checks that the right-menu choice screen lists the same videos and passes the chosen
 * title on.
 */
package com.zalmevik.qdbusoffice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;

import com.cyrobex.main.MainActivity;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/** 视频监控 and 视频选择: the videos, and the player that both open. */
@RunWith(RobolectricTestRunner.class)
public class VideoBusFragmentTest extends StandInTest {

	/**
	 * Returns the drawable resource id the background was created from, which tells the play and
	 * pause images apart.
	 */
	private static int background(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	@Test
	public void rowOpensThePlayer() throws Exception {
		MainActivity main = loginToMain("10001", "154321");
		View page = leftRow(main, "视频监控").getView();
		ListView list = (ListView) page.findViewById(R.id.news_list_view);
		assertEquals(2, list.getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("3路公交车视频监控", text(row, R.id.index_title));
		// Row 1 has its new-marker hidden.
		assertEquals(View.GONE, row.findViewById(R.id.iv_new).getVisibility());
		list.performItemClick(null, 1, 1);
		Intent open = shadowOf(main).getNextStartedActivity();
		assertEquals(VideoBusDetailActivity.class.getName(), open.getComponent().getClassName());

		// MediaInfo(60_000, 500) gives the player's file path a 60,000 ms duration and a 500 ms
		// preparation delay, so preparation completes only after 500 ms of looper time.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/VID_20141001_193125.mp4"), new ShadowMediaPlayer.MediaInfo(60_000, 500));
		VideoBusDetailActivity player = Robolectric.buildActivity(VideoBusDetailActivity.class, open).setup().get();
		View screen = player.getWindow().getDecorView();
		assertEquals("3路公交车视频监控", text(screen, R.id.news_title));
		View play = player.findViewById(R.id.play);
		// Play stays disabled until the media is prepared.
		assertFalse(play.isEnabled());
		SurfaceView surface = (SurfaceView) player.findViewById(R.id.mSurfaceView);
		// The fake surface holder never reports a surface on its own, so each registered callback
		// is told one was created, which lets the player start.
		for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks())
			callback.surfaceCreated(surface.getHolder());
		// Advancing exactly the 500 ms preparation delay enables play and starts playback.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertTrue(play.isEnabled());
		assertEquals(View.GONE, player.findViewById(R.id.rl2).getVisibility());
		assertTrue(player.mediaPlayer.isPlaying());

		// the bar follows the video; pause, seek, play to the end
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		SeekBar bar = (SeekBar) player.findViewById(R.id.seekbar);
		// After 30 s of a 60 s video the bar sits near 50 of its range; the delta of 2 allows for
		// update timing.
		assertEquals(50, bar.getProgress(), 2);
		play.performClick();
		assertFalse(player.mediaPlayer.isPlaying());
		assertEquals(R.drawable.movie_play_bt, background(play));
		// A user change to 75 maps to 75% of 60,000 ms, hence the expected position of 45,000 ms.
		shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 75, true);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(45_000, player.mediaPlayer.getCurrentPosition());
		play.performClick();
		assertEquals(R.drawable.movie_pause_bt, background(play));
		// From 45 s, 16 s of playback passes the 60 s end, so completion turns the button back to
		// the play image.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
		assertFalse(player.mediaPlayer.isPlaying());
		assertEquals(R.drawable.movie_play_bt, background(play));

		// Tapping the surface hides the control bar that holds the play button.
		surface.performClick();
		assertEquals(View.GONE, ((View) play.getParent()).getVisibility());
		player.findViewById(R.id.quanping).performClick();
		// The full-screen button requests landscape orientation.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
		player.findViewById(R.id.ib_right).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());
		player.findViewById(R.id.back).performClick();
		assertTrue(player.isFinishing());
	}

	@Test
	public void videoChoiceFromTheRightMenu() throws Exception {
		MainActivity main = loginToMain("10001", "154321");
		Intent open = rightRow(main, "视频选择");
		VideoChooseActivity choose = Robolectric.buildActivity(VideoChooseActivity.class, open).setup().get();
		ListView list = (ListView) choose.findViewById(R.id.list);
		assertEquals(2, list.getCount());
		assertEquals("3路公交车视频监控", text(list.getAdapter().getView(0, null, list), R.id.index_title));
		// Tapping row 0 passes its title to the player as newsTitle.
		list.performItemClick(null, 0, 0);
		Intent play = shadowOf(choose).getNextStartedActivity();
		assertEquals(VideoBusDetailActivity.class.getName(), play.getComponent().getClassName());
		assertEquals("3路公交车视频监控", play.getStringExtra("newsTitle"));
		choose.findViewById(R.id.cancel).performClick();
		assertTrue(choose.isFinishing());
	}
}
