// Stand-in for AndBase's AbTitleBar, written for this project.
package com.ab.view.titlebar;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AbTitleBar extends LinearLayout {
	private final ImageView logo, logoLine;
	private final TextView title;

	public AbTitleBar(final Context context) {
		super(context);
		setGravity(Gravity.CENTER_VERTICAL);
		logo = new ImageView(context);
		logo.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				((Activity) context).finish();
			}
		});
		logoLine = new ImageView(context);
		title = new TextView(context);
		title.setTextSize(20);
		addView(logo);
		addView(logoLine);
		addView(title);
	}

	public void setTitleText(String text) {
		title.setText(text);
	}

	public void setLogo(int resId) {
		logo.setImageResource(resId);
	}

	public void setTitleBarBackground(int resId) {
		setBackgroundResource(resId);
	}

	public void setTitleTextMargin(int left, int top, int right, int bottom) {
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.setMargins(left, top, right, bottom);
		title.setLayoutParams(lp);
	}

	public void setLogoLine(int resId) {
		logoLine.setImageResource(resId);
	}
}
