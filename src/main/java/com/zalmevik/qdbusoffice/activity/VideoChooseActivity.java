package com.zalmevik.qdbusoffice.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ListView;

import com.zalmevik.hdbusoffice.R;

import java.util.LinkedList;

public class VideoChooseActivity extends Activity {
	LinkedList<VideoItem> items;

	LayoutInflater inflater;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去掉标题
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.dialog);
		// This is the same list object as the static VideoBusDetailActivity.videoItems, so changes
		// made there show up here.
		items = VideoBusDetailActivity.videoItems;
		inflater = getLayoutInflater(); // LayoutInflater在这里初始化
		ImageButton ibCancel = (ImageButton) findViewById(R.id.cancel);
		ibCancel.setOnClickListener(new ChooseCancelListener(this));
		ListView lv = (ListView) findViewById(R.id.list);
		lv.setAdapter(new VideoListAdapter(this));
		lv.setOnItemClickListener(new VideoItemClickListener(this));
		// The list takes focus so key navigation starts on its items.
		lv.requestFocus();

	}
}
