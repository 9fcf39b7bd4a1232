/*
 * Read-only profile screen that fills text views from the application object. Job number, name,
 * post and organization come from fields on MyApplication. The other details come from its
 * userInfo object and are blanked when that object is null. Two handlers close the screen, and one
 * of them also starts MainActivity.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ab.activity.AbActivity;
import com.cyrobex.main.MainActivity;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.app.MyApplication;
import com.zalmevik.qdbusoffice.model.UserInfo;

public class PersonalFileActivity extends AbActivity {
	private MyApplication app;
	private TextView jobNumberView;// 工号
	private TextView nameView;// 名称
	private TextView postView;//岗位
	private TextView sexView;//性别
	private TextView birthdayView;//生日
	private TextView idCardView;//身份证
	private TextView phoneView;//电话
	private TextView educationView;//学历
	private TextView politicView;//政治面貌
	private TextView addressView;//住址
	private TextView startTimeView;//参加工作时间
	
	private TextView zzView;//所属组织
	private TextView serviceAgeView;//司龄

	public void ib_left_OnClick(View v) {
		try {
			finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * finish() is called first, yet the new activity is still started, because finish only marks
	 * this screen to close once the handler returns.
	 */
	public void ib_right_OnClick(View v) {
		try {
			finish();
			Intent intent = new Intent();
			intent.setClass(PersonalFileActivity.this, MainActivity.class);
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Looks up and fills each view in turn, so it must run after setContentView.
	 */
	private void fillUserInfo(){
		// userInfo may be null; every field read from it below is guarded, and the view gets an
		// empty string instead.
		UserInfo userInfo = app.userInfo;
		 jobNumberView = (TextView)findViewById(R.id.person_gonghao);
	
		jobNumberView.setText(app.cardId);

		 nameView = (TextView)findViewById(R.id.person_name);
		nameView.setText(app.empName);

		 postView = (TextView)findViewById(R.id.person_gangwei);
		postView.setText(app.empRoleName);

		sexView = (TextView)findViewById(R.id.person_sex);
		if(userInfo!=null){
		// Sex code "1" shows 男 (male); any other value, including empty, shows 女 (female).
		if(userInfo.getSex().equals("1")) {
			sexView.setText("男");
		}else {
			sexView.setText("女");
		}
		}else{
			sexView.setText("");
		}
		birthdayView = (TextView)findViewById(R.id.person_shengri);
		if(userInfo!=null){
			birthdayView.setText(userInfo.getBirthday());
			}else{
				birthdayView.setText("");
			}

		idCardView = (TextView)findViewById(R.id.person_id);
		if(userInfo!=null){
		idCardView.setText(userInfo.getIDcard());
		}else{
			idCardView.setText("");
		}
		phoneView = (TextView)findViewById(R.id.person_phone);
		if(userInfo!=null){
			phoneView.setText(userInfo.getTelephone());
			}else{
				phoneView.setText("");
			}
		

		educationView= (TextView)findViewById(R.id.person_wenhua);
		if(userInfo!=null){
			educationView.setText(userInfo.getGraduate());
			}
		else{
			educationView.setText("");
		}

		politicView= (TextView)findViewById(R.id.person_zhengzhi);
		if(userInfo!=null){
			politicView.setText(userInfo.getPolitic());
			}else{
				politicView.setText("");
			}
	

		addressView= (TextView)findViewById(R.id.person_zhuzhi);
		if(userInfo!=null){
			addressView.setText(userInfo.getAddress());
			}else{
				addressView.setText("");
			}

		startTimeView = (TextView)findViewById(R.id.person_compaytime);
		if(userInfo!=null){
			startTimeView.setText(userInfo.getStartTime());
			}else{
				startTimeView.setText("");
			}
		
         // The organization name comes from the application object, not userInfo, so it shows even
         // when userInfo is null.
         zzView = (TextView) this.findViewById(R.id.person_zz);
         zzView.setText(app.orgName);
	
	
		serviceAgeView = (TextView)findViewById(R.id.person_gongling);
		if(userInfo!=null){
			serviceAgeView.setText(userInfo.getServiceAge());
			}else{
				serviceAgeView.setText("");
			}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_file_layout);
		// The application context is cast directly to MyApplication, and fillUserInfo reads it
		// straight away.
		app = (MyApplication) this.getApplicationContext();
		this.fillUserInfo();
	}
}
