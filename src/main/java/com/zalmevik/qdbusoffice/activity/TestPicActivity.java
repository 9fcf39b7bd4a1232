/*
 * Lists the phone's image buckets in a grid for picking pictures. onCreate initialises the shared
 * ImageHelper with the application context, then loadImages fetches the bucket list and decodes
 * the add-picture placeholder. After that, setupViews builds the grid adapter from that list and
 * wires the item and cancel listeners. loadImages must run before setupViews because the adapter
 * is built from imageItems.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import com.zalmevik.hdbusoffice.R;

import java.util.List;

/**
 * 这个是用于进行图片浏览时的界面
 * 
 */
public class TestPicActivity extends Activity {
	// 显示手机里的所有图片的列表控件
	GridView gridView;
	// 取消按钮
	TextView cancelButton;
	// gridView的adapter
	ImageBucketAdapter gridAdapter;
	// 获取图片
	ImageHelper imageHelper;
	// 所有的图片
	List<ImageBucket> imageItems;

	/**
	 * Static, so it outlives this activity and is shared with other code; each onCreate replaces
	 * it with a freshly decoded bitmap.
	 */
	public static Bitmap addPicBitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_bucket);
		imageHelper = ImageHelper.getInstance();
		// Uses the application context, so the helper does not hold onto this activity.
		imageHelper.init(getApplicationContext());
		loadImages();
		setupViews();
	}

	/**
	 * 加载图片列表及添加图片的占位图
	 */
	private void loadImages() {
		imageItems = imageHelper.getBucketList(false);
		addPicBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.icon_addpic_unfocused);
	}

	/**
	 * 装配控件与监听器
	 */
	private void setupViews() {
		cancelButton = (TextView) findViewById(R.id.qx2);
		gridView = (GridView) findViewById(R.id.gridview);
		gridAdapter = new ImageBucketAdapter(this, imageItems);
		gridView.setAdapter(gridAdapter);
		gridView.setOnItemClickListener(new PicItemClickListener(this));
		cancelButton.setOnClickListener(new TestPicCloseListener(this));
	}
}
