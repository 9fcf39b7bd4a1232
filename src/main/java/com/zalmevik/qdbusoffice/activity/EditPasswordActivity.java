/*
 * Password-change screen. Three EditText fields and three clear buttons are bound through
 * AbIocView annotations keyed by view id, and each clear button's click is routed by method name
 * to its clear method. bindViews pairs each field with its own clear button in a
 * PasswordTextWatcher and hooks the OK button to OkClickListener. onCreate sets the layout, takes
 * the application from the inherited abApplication, and hides the title bar before binding.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.ab.activity.AbActivity;
import com.ab.view.ioc.AbIocView;
import com.ab.view.titlebar.AbTitleBar;
import com.cyrobex.main.MainActivity;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.app.MyApplication;

public class EditPasswordActivity extends AbActivity
{
	/** 上下文对象 */
	MyApplication app;

	@AbIocView(id = R.id.pwd_old)
	EditText oldPwdEdit;

	@AbIocView(id = R.id.pwd_new)
	EditText newPwdEdit;

	@AbIocView(id = R.id.pwd_new_replay)
	EditText replayPwdEdit;

	/**
	 * The click attribute is a method name string, so renaming clearPwdOld_OnClick without
	 * changing this value breaks the link.
	 */
	@AbIocView(id = R.id.clearPwdOld, click = "clearPwdOld_OnClick")
	private ImageButton clearOldButton;

	@AbIocView(id = R.id.clearPwdNew, click = "clearPwdNew_OnClick")
	private ImageButton clearNewButton;

	@AbIocView(id = R.id.clearPwdReplay, click = "clearPwdReplay_OnClick")
	private ImageButton clearReplayButton;

	/**
	 * Not annotated, so it is looked up by hand in bindViews.
	 */
	private Button okButton;

	private AbTitleBar titleBar = null;

	private void bindViews()
	{
		okButton = (Button) this.findViewById(R.id.ok_button);

		// Each watcher receives this activity, the field it observes, and that field's own clear
		// button.
		PasswordTextWatcher oldWatcher = new PasswordTextWatcher(this,
				oldPwdEdit, clearOldButton);
		oldPwdEdit.addTextChangedListener(oldWatcher);

		PasswordTextWatcher newWatcher = new PasswordTextWatcher(this,
				newPwdEdit, clearNewButton);
		newPwdEdit.addTextChangedListener(newWatcher);

		PasswordTextWatcher replayWatcher = new PasswordTextWatcher(this,
				replayPwdEdit, clearReplayButton);
		replayPwdEdit.addTextChangedListener(replayWatcher);

		okButton.setOnClickListener(new OkClickListener(this));
	}

	// 点击清楚输入内容按钮
	public void clearPwdNew_OnClick(View v)
	{
		// setText("") also fires the field's TextWatcher, so the watcher sees the field become
		// empty.
		newPwdEdit.setText("");
	}

	public void clearPwdOld_OnClick(View v)
	{
		oldPwdEdit.setText("");
	}

	public void clearPwdReplay_OnClick(View v)
	{
		replayPwdEdit.setText("");
	}

	// 返回
	public void ib_left_OnClick(View v)
	{
		try
		{
			finish();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	// 首页
	@SuppressWarnings("deprecation")
	public void ib_right_OnClick(View v)
	{
		try
		{
			// The activity is finished first; the start request below still goes out because
			// finish only takes effect after this handler returns.
			this.finish();
			Intent intent = new Intent();
			intent.setClass(this, MainActivity.class);
			EditPasswordActivity.this.startActivity(intent);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_password_layout);
		// abApplication is inherited from AbActivity and cast to this app's application class.
		app = (MyApplication) abApplication;

		titleBar = this.getTitleBar();
		titleBar.setVisibility(View.GONE);

		bindViews();
	}
}
