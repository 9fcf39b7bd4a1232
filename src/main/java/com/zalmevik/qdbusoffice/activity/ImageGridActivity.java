/*
 * Activity for one album's pictures. The grid adapter and the item-click listener both read
 * imageList and selectedPaths from this activity, and the done button copies the ticks into
 * ImageSelection.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

import com.zalmevik.hdbusoffice.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of one album (extra "imagelist"); the ticked ones join the picked pictures with 完成.
 */
public class ImageGridActivity extends Activity {
	GridView gridView;
	ImageGridAdapter gridAdapter;
	List<String> imageList;
	List<String> selectedPaths = new ArrayList<String>();

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_grid);
		// The extra must be a serialized List of path strings; the cast is unchecked.
		imageList = (List<String>) getIntent().getSerializableExtra("imagelist");
		gridView = (GridView) findViewById(R.id.gridview);
		// imageList is set first because the adapter's count reads it.
		gridAdapter = new ImageGridAdapter(this);
		gridView.setAdapter(gridAdapter);
		gridView.setOnItemClickListener(new ImageGridItemClickListener(this));
		findViewById(R.id.bt).setOnClickListener(new ImageGridDoneClickListener(this));
	}
}
