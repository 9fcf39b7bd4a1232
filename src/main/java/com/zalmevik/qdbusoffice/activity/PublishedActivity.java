/*
 * Image-picking screen that shows the selected images in a grid, can take a new photo with the
 * camera, and hands item clicks and the send action to listener classes. Photos taken are recorded
 * in ImageSelection.imagePaths, which the grid picks up on its next reload.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.TextView;

import com.zalmevik.hdbusoffice.R;

import java.io.File;

public class PublishedActivity extends Activity {

	private String capturePath="";
	GridView gridView;
	PublishedGridAdapter gridAdapter;
	private TextView sendView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selectimg);
		initViews();
	}

	// Loads at the start and after onActivityResult, so a picture just taken is loaded too.
	@Override
	protected void onResume() {
		gridAdapter.reload();
		super.onResume();
	}

	public void initViews() {

		
		gridView = (GridView) findViewById(R.id.noScrollgridview);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		gridAdapter = new PublishedGridAdapter(this,this);
		gridView.setAdapter(gridAdapter);
		gridView.setOnItemClickListener(new PublishedItemClickListener(this));
		sendView = (TextView) findViewById(R.id.activity_selectimg_send);
		sendView.setOnClickListener(new PublishedUploadClickListener(this));
	}

	/**
	 * Saves the capture as a JPEG named by the current time in milliseconds, in a myimage folder
	 * on external storage, creating the folder if needed. The path is kept for onActivityResult,
	 * and request code 0 ties the result back.
	 */
	public void startCamera() {
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		File out = new File(Environment.getExternalStorageDirectory() + "/myimage/", (String.valueOf(System.currentTimeMillis()) + ".jpg"));
		out.getParentFile().mkdirs();
		capturePath = out.getPath();
		Uri uri = Uri.fromFile(out);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);// 这里是路径，你想拍照后存储到哪
		startActivityForResult(intent, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 0:
			// Adds only a successful capture, and only while fewer than 9 paths are held: with 8
			// the new path makes 9, but with 9 it is dropped even though the camera has already
			// written the file.
			if (ImageSelection.imagePaths.size() < 9 && resultCode == RESULT_OK) {
				ImageSelection.imagePaths.add(capturePath);
			}
			break;
		default:
			break;
		}
	}


}
