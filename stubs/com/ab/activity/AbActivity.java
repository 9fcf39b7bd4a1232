// Stand-in for AndBase's AbActivity, written for this project.
package com.ab.activity;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ab.view.ioc.AbIocView;
import com.ab.view.titlebar.AbTitleBar;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class AbActivity extends FragmentActivity {
	public Application abApplication;
	public SharedPreferences abSharedPreferences;
	public LayoutInflater mInflater;
	private AbTitleBar titleBar;
	private ProgressDialog progressDialog;
	private String progressMessage = "请稍候...";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		abApplication = getApplication();
		abSharedPreferences = getSharedPreferences("ab_share", MODE_PRIVATE);
		mInflater = LayoutInflater.from(this);
		titleBar = new AbTitleBar(this);
	}

	public void setAbContentView(int layoutResID) {
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		root.addView(mInflater.inflate(layoutResID, root, false), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		super.setContentView(root);
		initIocView();
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		initIocView();
	}

	private void initIocView() {
		for (Class<?> c = getClass(); c != AbActivity.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				AbIocView ioc = field.getAnnotation(AbIocView.class);
				if (ioc == null)
					continue;
				try {
					field.setAccessible(true);
					View view = findViewById(ioc.id());
					field.set(this, view);
					if (ioc.click().length() > 0) {
						final Method method = getClass().getMethod(ioc.click(), View.class);
						view.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								try {
									method.invoke(AbActivity.this, v);
								} catch (Exception e) {
									throw new RuntimeException(e);
								}
							}
						});
					}
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}
	}

	public AbTitleBar getTitleBar() {
		return titleBar;
	}

	public void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	public void showToast(int resId) {
		Toast.makeText(this, getResources().getText(resId), Toast.LENGTH_SHORT).show();
	}

	public void showProgressDialog() {
		showProgressDialog(progressMessage);
	}

	public void showProgressDialog(String message) {
		progressMessage = message;
		if (progressDialog == null)
			progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(message);
		if (!progressDialog.isShowing())
			progressDialog.show();
	}

	public void removeProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
	}
}
