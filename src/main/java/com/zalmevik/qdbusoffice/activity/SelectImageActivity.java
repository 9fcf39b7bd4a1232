/*
 * Previews a list of images passed in the "path" string-list extra. onCreate sets up the base
 * class title bar, reads the list and calls initViews. initViews loads the first path into a
 * zoomable TouchImageView through the Universal Image Loader, and fills a Gallery strip through
 * GalleryImageAdapter. Gallery selection is handled by SelectImageItemListener and taps on the
 * large image by SelectImageToggleListener. clearFullscreenFlags takes the window out of
 * fullscreen and no-limits layout.
 */
package com.zalmevik.qdbusoffice.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Gallery;

import com.ab.activity.AbActivity;
import com.ab.view.titlebar.AbTitleBar;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.util.TouchImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class SelectImageActivity extends AbActivity {
	Gallery gallery;
	ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions displayOptions;
	AbTitleBar titleBar;
	private ArrayList<Drawable> drawables = new ArrayList<Drawable>();
	private int pageIndex = 0;
	// 图片切换
	TouchImageView touchImage;
	int selectedIndex = 0;
	// 图片路径的集合
	ArrayList<String> imagePaths = null;
	// 图片适配器
	private GalleryImageAdapter galleryAdapter = null;
	private String extraA = "";
	private String extraB = "";
	private String extraC = "";
	private String extraD = "";

	//显示恢复window
	final void clearFullscreenFlags() {
		WindowManager.LayoutParams attrs = getWindow().getAttributes();
		// Clears only the fullscreen bit with a bitwise AND-NOT, so any other window flags are
		// kept.
		attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
		getWindow().setAttributes(attrs);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
	}
	// 初始化View
	private void initViews() {
		// While loading, a placeholder image is shown. An empty URI or a failed load shows the
		// error image. Loaded images are cached in memory and on disc, so paging back through the
		// gallery does not download them again.
		displayOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.image_no)
		.showImageForEmptyUri(R.drawable.image_error)
		.showImageOnFail(R.drawable.image_error).cacheInMemory(true)
		.cacheOnDisc(true).build();
		// 设置默认显示图
		touchImage = (TouchImageView) findViewById(R.id.imageswitcher);

		// Needs at least one path: an empty list throws on get(0). A missing extra already throws
		// at the size() call in onCreate.
		String path = this.imagePaths.get(0);
		//加载图片
		imageLoader.displayImage(path, touchImage, displayOptions);
		//允许点击图片
		touchImage.setOnClickListener(new SelectImageToggleListener(this));
		// Gallery控件
		gallery = (Gallery) findViewById(R.id.gallery);
		galleryAdapter = new GalleryImageAdapter(this,this);
		//设置适配器
		gallery.setAdapter(galleryAdapter);
		gallery.setOnItemSelectedListener(new SelectImageItemListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.selimage);
		titleBar = this.getTitleBar();
		titleBar.setTitleText("图片预览");
		titleBar.setLogo(R.drawable.button_selector_back);
		titleBar.setTitleBarBackground(R.color.blue);
		titleBar.setTitleTextMargin(30, 0, 0, 0);
		titleBar.setLogoLine(R.drawable.line);
		// The list must be read before initViews, because initViews reads imagePaths.
		imagePaths = this.getIntent().getStringArrayListExtra("path");
		System.out.println("selectimageActivity得到的list是"+imagePaths.size());
		initViews();
	}
}
