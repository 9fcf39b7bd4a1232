/*
 * Shows one employee's private-money entries for a card, date and duty, with add and deduct
 * buttons shown only in management mode. onCreate loads the layout and runs initViews, which reads
 * the Intent extras, finds the views, sets the button visibility, builds the animations and
 * attaches the click listeners. Loading happens in onResume, so the list is fetched on first
 * display and again on every return to this screen. If the application's refreshCode is 999, the
 * date is first reset to today and dutyId is taken from the application.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.ab.http.AbHttpUtil;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.app.MyApplication;
import com.zalmevik.qdbusoffice.model.OwnMoney;
import com.zalmevik.qdbusoffice.util.DensityUtil;

import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SiKuanDetailActivity extends Activity{
	/** 上班时间 **/
	TextView shangBanText;
	/** 下班时间 **/
	TextView shiftText;
	/** 上下班时间 **/
	TextView shiftText2;
	/** 列表 **/
	ListView opListView;
	ProgressDialog progressDialog;
	/** 加款总额 **/
	TextView addSumText;
	/** 扣款总额 **/
	TextView deductSumText;
	/** 结余 **/
	TextView balanceText;
	/** 加款金额 **/
	List<OwnMoney> moneys = new ArrayList<OwnMoney>();
	/** 加款総額 **/
	double addSum;
	/** 扣款總計 **/
	double deductSum;
	/** 左上角关闭 **/
	private ImageButton leftButton;
	/** 结余列表 **/	
	double balanceSum;
	/** 员工ID **/
	private String empId;
	/** 车牌号 **/
	private String cardId;
	/** 查询日期 **/
	private String dateTime;
	/** 追加款项 **/
	private Button addButton;
	/** 扣减款项 **/
	private Button deductButton;
	/** 是否管理 **/
	boolean isUpdate = false;
	/** 动画 **/
	TranslateAnimation showAnimation;
	TranslateAnimation hideAnimation;
	/** 汇总按钮区 **/
	private RelativeLayout hejiLayout;
	/** 统计信息 **/
	TableLayout hejiTable;
	TextView hejiText;
	boolean enabled = true;
	/** 金额格式 **/
	DecimalFormat moneyFormat = new DecimalFormat("######0.00");
	/** 日期格式 **/
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	/** 排班ID **/
	private String dutyId = "";

	private void initViews() {
		// 180 dp in pixels, the distance both slide animations travel.
		float height = DensityUtil.dpToPx(this, 180);

		// Defaults to false when the extra is absent, which hides the add and deduct buttons
		// below.
		this.isUpdate = getIntent().getBooleanExtra("isupdate", false);
		this.empId = getIntent().getStringExtra("empid");
		this.cardId = getIntent().getStringExtra("cardid");
		this.dutyId = getIntent().getStringExtra("dutyid");
		this.dateTime = getIntent().getStringExtra("datetime");
		leftButton = (ImageButton) findViewById(R.id.ib_left);
		opListView = (ListView) findViewById(R.id.op_list_view);
		addSumText = (TextView) findViewById(R.id.txt_addsum);
		deductSumText = (TextView) findViewById(R.id.txt_koujiansum);
		balanceText = (TextView) findViewById(R.id.txt_jieyu);
		shangBanText = (TextView) findViewById(R.id.txt_shangban);
		shiftText = (TextView) findViewById(R.id.txt_xiaban);
		shiftText2 = (TextView) findViewById(R.id.txt_shift);
		hejiLayout = (RelativeLayout) findViewById(R.id.heji_btn);
		hejiTable = (TableLayout) findViewById(R.id.ll_heji_table);
		hejiText = (TextView) findViewById(R.id.ll_heji);
		hejiText.setText("展开统计信息");
		
		addButton = (Button) findViewById(R.id.btn_add);
		deductButton = (Button) findViewById(R.id.btn_koujian);
		
		// 管理模式下显示加款和扣款按钮
		if(isUpdate){
			addButton.setVisibility(View.VISIBLE);
			deductButton.setVisibility(View.VISIBLE);
		}else{
			addButton.setVisibility(View.GONE);
			deductButton.setVisibility(View.GONE);
		}

		// Animation
		showAnimation = new TranslateAnimation(0, 0, height, 0);
		showAnimation.setDuration(1000);
		// showAnimation rises from height pixels below into place and hideAnimation drops by the
		// same distance, each over 1000 ms.
		hideAnimation = new TranslateAnimation(0, 0, 0, height);
		hideAnimation.setDuration(1000);
		
		/********************  Click Event   ********************/
		addButton.setOnClickListener(new SiKuanDetailAddClickListener(this));

		deductButton.setOnClickListener(new SiKuanDetailDeductListener(this));

		// 关闭Activity
		leftButton.setOnClickListener(new SiKuanDetailCloseListener(this));

		// 汇总用户相关数据
		hejiLayout.setOnClickListener(new SiKuanDetailToggleListener(this));
	}

	/**
	 * 获取私款详细数据
	 */
	private void requestData() {
		// 请求数据
		try {

			// Only cardId is URL-encoded. A null cardid extra makes URLEncoder.encode throw
			// NullPointerException, which the catch takes, and no request is sent.
			String url = "http://203.0.113.10:1002/OfficeServiceQ/Query_OwnMoneyDetail/?Empid="
					+ this.empId + "&Cardid=" + URLEncoder.encode(this.cardId, "UTF-8") + "&SearchDate="
					+ this.dateTime + "&Dutyid=" + this.dutyId;
			System.out.println("私款查询url:::::::"+url);
			AbHttpUtil abHttpUtil = AbHttpUtil.getInstance(this);
			// The response is handled by SiKuanDetailLoadHandler, which receives this activity.
			abHttpUtil.get(url, new SiKuanDetailLoadHandler(this));
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sikuan_detail);

		// No request here; onResume always follows onCreate and performs the load.
		initViews();
	}

	@Override
	protected void onResume() {
		
		// The same application object holds both refreshCode and the dutyId used below.
		MyApplication app = (MyApplication) getApplicationContext();
		
		// 标志为999时重置查询日期和排班ID
		if(app.refreshCode==999)
		{
			// 初始开始和结束日期
			Date today = new Date();
			// Formats today's date as yyyy-MM-dd, which replaces the date passed in the Intent.
			this.dateTime = this.dateFormat.format(today);
			this.dutyId = ((MyApplication) getApplicationContext()).dutyId;
			
			// Cleared so that later resumes keep this date and duty until something sets the code
			// to 999 again.
			app.refreshCode=0;
		}
		
		// Runs on every resume, with the reset date and duty when the 999 branch was taken.
		requestData();
		super.onResume();
	}
}
