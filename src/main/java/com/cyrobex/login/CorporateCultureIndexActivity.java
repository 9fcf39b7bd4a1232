package com.cyrobex.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cyrobex.main.MainActivity;
import com.zalmevik.qdbusoffice.app.MyApplication;

/**
 * After login: opens the main screen with the corporate culture page first.
 */
public class CorporateCultureIndexActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((MyApplication) getApplication()).showCultureFlag = "true";
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}
}
