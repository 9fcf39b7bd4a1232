/*
 * Full-screen pager for previewing selected photos. onCreate copies the shared ImageSelection
 * bitmaps and paths into this activity's own lists. It builds one black-backed ImageView page per
 * bitmap and opens at the index passed as the "ID" extra. The exit, delete and save buttons and
 * page changes are handled by listener classes that receive this activity.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalmevik.hdbusoffice.R;

import java.util.ArrayList;
import java.util.List;

public class PhotoActivity extends Activity {
	RelativeLayout rootLayout;
	ViewPager viewPager;
	PhotoPagerAdapter pagerAdapter;
	int pageIndex;
	ArrayList<View> pageViews=null;
	public List<Bitmap> bitmaps = new ArrayList<Bitmap>();
	public int currentIndex;
	public List<String> imagePaths = new ArrayList<String>();
	public List<String> thumbPaths = new ArrayList<String>();
	
	/**
	 * Creates pageViews lazily, so with no bitmaps it stays null when handed to the adapter; each
	 * page fills its parent.
	 */
	private void addPageView(Bitmap bitmap) {
		if(pageViews==null) {
			pageViews=new ArrayList<View>();
		}
		ImageView imageView=new ImageView(this);
		imageView.setBackgroundColor(Color.BLACK);
		imageView.setImageBitmap(bitmap);
		imageView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		pageViews.add(imageView);
	}
	
	private ViewPager.OnPageChangeListener pageChangeListener=new PageChangeListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo);
		rootLayout=(RelativeLayout) findViewById(R.id.photo_relativeLayout);
		// ARGB value with alpha 0x70 over black, a partly transparent dark backdrop.
		rootLayout.setBackgroundColor(0x70000000);
		
		// Elements are copied into new lists, so removing from bitmaps or imagePaths here leaves
		// ImageSelection's lists unchanged, though the Bitmap objects themselves are shared.
		for(int i=0 ;i<ImageSelection.bitmaps.size();i++){
			bitmaps.add(ImageSelection.bitmaps.get(i));
		}
		for(int i =0;i <ImageSelection.imagePaths.size();i++){
			imagePaths.add(ImageSelection.imagePaths.get(i));
		}
		currentIndex  =  ImageSelection.loadedCount;
		((Button) findViewById(R.id.photo_bt_exit)).setOnClickListener(new PhotoCloseClickListener(this));
		((Button) findViewById(R.id.photo_bt_del)).setOnClickListener(new PhotoDeleteClickListener(this));
		((Button) findViewById(R.id.photo_bt_enter)).setOnClickListener(new PhotoSaveClickListener(this));
		viewPager=(ViewPager) findViewById(R.id.viewpager);
		viewPager.setOnPageChangeListener(pageChangeListener);
		for (int i = 0; i < bitmaps.size(); i++) {
			addPageView(bitmaps.get(i));
		}
		pagerAdapter=new PhotoPagerAdapter(this,pageViews);
		viewPager.setAdapter(pagerAdapter);
		
		Intent intent=getIntent();
		// Defaults to page 0 when no ID extra is given.
		int id=intent.getIntExtra("ID", 0);
		viewPager.setCurrentItem(id);
		
	}
}
