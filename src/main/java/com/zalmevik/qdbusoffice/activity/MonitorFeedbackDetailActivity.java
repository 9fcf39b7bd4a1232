/*
 * Displays the photos attached to one monitoring feedback record. onCreate hides the title bar and
 * calls showImages, which reads the record's fields from the launching Intent. It then splits the
 * comma-separated "imageurl" extra and adds one ImageView per address to the imglin layout,
 * loading each through the shared ImageLoader. The two handlers either close the screen or close
 * it and return to MainActivity.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.activity.AbActivity;
import com.ab.view.titlebar.AbTitleBar;
import com.cyrobex.main.MainActivity;
import com.zalmevik.hdbusoffice.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MonitorFeedbackDetailActivity extends AbActivity{
	
	private LinearLayout imageLayout;
	private ImageView imageView;
	private TextView feedbackText;
	private ProgressDialog progressDialog=null;
	private AbTitleBar titleBar;
	List<String> imageUrls=new ArrayList<String>();
	/**
	 * ImageLoader is a process-wide singleton, and displayImage requires ImageLoader.init to have
	 * run before this screen loads images.
	 */
	private ImageLoader imageLoader=ImageLoader.getInstance();
	DisplayImageOptions displayOptions;
	
	private String recordId;
	private String tvName;
	private String time;
	private String imageUrl;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.monitorfeedbackdetail);
		titleBar=getTitleBar();
		titleBar.setVisibility(View.GONE);		
		showImages();
	}

	private void showImages() {
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_launcher) //加载时的图占位图
				.showImageForEmptyUri(R.drawable.play) //URI为空时占位图
				.showImageOnFail(R.drawable.photo_image) //加载失败时的占位图
				.cacheInMemory(true)             //图片缓存在内存中
				.cacheOnDisk(true) //开启硬盘缓存
				.build();

		imageLayout=(LinearLayout)findViewById(R.id.imglin);
		
		Intent intent = getIntent();
		recordId=intent.getStringExtra("id");
		tvName=intent.getStringExtra("mon_tvname");
		time=intent.getStringExtra("mon_time");
		imageUrl=intent.getStringExtra("imageurl");
		
		feedbackText=(TextView)findViewById(R.id.mon_fknr);
		
		// Blank pieces are dropped after trimming, so "a.jpg, ,b.jpg," yields two addresses,
		// "a.jpg" and "b.jpg".
		for (String url : imageUrl.split(","))
			if (url.trim().length() > 0)
				imageUrls.add(url.trim());
		for (int i=0;i<imageUrls.size();i++){
			// A new ImageView is made for each address, and each gets its own
			// FeedbackImageClickListener; the imageView field keeps only the last one.
			imageView=new ImageView(this);
			// displayImage returns at once and fills the view when the bitmap arrives, showing the
			// configured placeholders meanwhile.
			imageLoader.displayImage(imageUrls.get(i).toString(),imageView, displayOptions);
			imageView.setOnClickListener(new FeedbackImageClickListener(this));
			imageLayout.addView(imageView);//在布局中展示图片			
		}
	}
	
	public void ib_left_OnClick( View view ) {
		try {
			//返回
			finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	//关闭返回首页
	public void ib_right_OnClick( View view ) {
		try {
			//关闭返回首页
			this.finish();
			Intent intent = new Intent();
			intent.setClass(this, MainActivity.class);
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
