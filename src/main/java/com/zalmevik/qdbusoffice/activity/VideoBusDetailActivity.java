/*
 * Plays a news video on a SurfaceView with a play button, seek bar, progress overlay and
 * full-screen button. videoItems is filled once per class load from NewsInfoService, and
 * VideoChooseActivity uses the same list. onCreate keeps the screen on, then runs initViews, which
 * creates the MediaPlayer, the ProgressUpdater and the surface callback. Next it fixes videoPath
 * and calls setListeners, which must come after initViews because it uses the player and buttons
 * created there. Every listener is built with this activity, so they share its package-private
 * fields such as mediaPlayer, isPrepared and autoPlay.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ab.activity.AbActivity;
import com.cyrobex.main.MainActivity;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.model.NewsInfo;
import com.zalmevik.qdbusoffice.service.NewsInfoService;

import java.util.LinkedList;

/**
 * Description: 视频新闻播放
 * 
 */
public class VideoBusDetailActivity extends AbActivity {
	/** The videos of 视频监控, as VideoChooseActivity lists them. */
	static final LinkedList<VideoItem> videoItems = new LinkedList<VideoItem>();

	static {
		// Runs once when the class loads, so news added later does not appear until the process
		// restarts; each news title and detail becomes one VideoItem.
		for (NewsInfo news : new NewsInfoService().query(null))
			videoItems.add(new VideoItem(news.getTitle(), news.getDetail()));
	}

	/**
	 * Checked in onDestroy so that stop() is called only on a player marked prepared.
	 */
	boolean isPrepared;
	private TextView titleView;
	String videoPath;
	// 播放控
	Button playButton;
	int currentPosition;
	// 进度条
	SeekBar seekBar;
	// surfaceview
	SurfaceView surfaceView;
	// 加载进度
	View progressView;
	// 进度条
	RelativeLayout loadingLayout;
	// 是否播放标志
	boolean autoPlay = true;
	MediaPlayer mediaPlayer;
	// 更新进程
	ProgressUpdater updateTask;
	/**
	 * Created during field initialisation, before onCreate, and bound to this activity.
	 */
	Handler handler = new VideoProgressHandler(this);
	private Button backButton, fullScreenButton;

	private void initViews() {
		titleView = (TextView) findViewById(R.id.news_title);
		fullScreenButton = (Button) findViewById(R.id.quanping);
		titleView.setText(getIntent().getStringExtra("newsTitle"));
		mediaPlayer = new MediaPlayer();
		updateTask = new ProgressUpdater(this);
		backButton = (Button) findViewById(R.id.back);
		seekBar = (SeekBar) findViewById(R.id.seekbar);
		playButton = (Button) findViewById(R.id.play);
		// Play starts disabled until other code enables it.
		playButton.setEnabled(false);
		surfaceView = (SurfaceView) findViewById(R.id.mSurfaceView);
		// Push-buffer surfaces are needed by old Android releases to show video and are ignored by
		// newer ones.
		surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		// 保持屏幕长亮
		surfaceView.getHolder().setKeepScreenOn(true);
		// The callback receives the activity, so surface events can reach mediaPlayer and
		// videoPath.
		surfaceView.getHolder().addCallback(new SurfaceCallback(this));
		loadingLayout = (RelativeLayout) findViewById(R.id.rl2);
		progressView = findViewById(R.id.pb);
		fullScreenButton.setOnClickListener(new VideoLandscapeClickListener(
				this));

	}

	private void setListeners() {

		// 缓冲播放监听
		mediaPlayer.setOnBufferingUpdateListener(new VideoBufferingListener(
				this));
		mediaPlayer
				.setOnCompletionListener(new VideoCompletionListener(this));
		mediaPlayer.setOnPreparedListener(new PreparedListener(this));
		playButton.setOnClickListener(new PlayClickListener(this));
		seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
		surfaceView.setOnClickListener(new SurfaceClickListener(this));
		backButton.setOnClickListener(new VideoBackClickListener(this));
	}

	// 左边按钮监听事件
	public void ib_left_OnClick(View view) {
		try {
			this.finish();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	// 右边按钮监听事件
	public void ib_right_OnClick(View view) {
		try {
			// finish() does not stop this method, so the MainActivity intent is still started
			// after it.
			this.finish();
			Intent intent = new Intent();
			intent.setClass(VideoBusDetailActivity.this, MainActivity.class);
			startActivity(intent);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vediobus_detail_layout);
		// The window flag and the surface holder's setKeepScreenOn both keep the display awake
		// during playback.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		initViews();
		// The path is a fixed file name under the external storage root, set after initViews and
		// before any listener can use it.
		videoPath = Environment.getExternalStorageDirectory().getAbsolutePath()
				+ "/VID_20141001_193125" + ".mp4";
		setListeners();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A prepared player is stopped before release(); setting the field to null makes any
		// repeated pass skip this block.
		if (mediaPlayer != null) {
			if (isPrepared) {
				mediaPlayer.stop();
			}
			mediaPlayer.release();
			mediaPlayer = null;
		}
		// Only a hint to the runtime; collection is not guaranteed.
		System.gc();
	}
}
