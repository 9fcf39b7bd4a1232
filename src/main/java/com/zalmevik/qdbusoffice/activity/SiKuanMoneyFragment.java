/*
 * Lists private-money sums for a card over a date range that defaults to the first of the current
 * month through today. The application's privateFundsMenu value chooses the mode. Under 私款管理 the
 * filter is hidden, add and deduct are shown and the account's own card is used. Under 私款查询 the
 * filter is shown, the buttons are hidden, and the typed card id is used, falling back to the
 * account's card. onCreateView inflates the layout, runs initViews and then bindListeners, and
 * each onResume clears the application's refreshCode and calls requestData. requestData reads the
 * dates from the two date texts and passes the response to SiKuanMoneySumLoadHandler.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.http.AbHttpUtil;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.app.MyApplication;
import com.zalmevik.qdbusoffice.model.OwnMoneySum;
import com.zalmevik.qdbusoffice.view.MyDialogFragment;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SiKuanMoneyFragment extends Fragment {
	/** 全局对象 **/
	MyApplication app;

	/** 开始时间按钮 **/
	TextView startTimeText;
	/** 结束时间按钮 **/
	TextView endTimeText;

	/** ListView控件 **/
	ListView opListView;

	/** Dialog **/
	MyDialogFragment dialog;

	ProgressDialog progressDialog;

	/** 根视图 **/
	private View rootView = null;

	/** 加款按钮 **/
	private Button addButton;
	/** 扣减准备按钮 **/
	private Button deductButton;
	/** 车卡编号 **/
	private EditText cardIdEdit;
	/** 条件查询按钮 **/
	private Button selectButton;

	/** 过滤区域 **/
	private LinearLayout filterLayout;
	/** 私款金额集合 **/
	List<OwnMoneySum> sums = new ArrayList<OwnMoneySum>();

	/** 开始日期 **/
	private String startDate = "";
	/** 结束日期 **/
	private String endDate = "";
	/** 车牌编号 **/
	String cardId = "";

	/** 管理页面 **/
	boolean isManager = false;



	/**
	 * Init views
	 */
	private void initViews() {
		// 私款追加/删除
		addButton = (Button) rootView.findViewById(R.id.btn_add);
		// These buttons and the filter layout are shown or hidden below, depending on the menu
		// mode.
		deductButton = (Button) rootView.findViewById(R.id.btn_koujian);
		cardIdEdit = (EditText) rootView.findViewById(R.id.edit_cardid);

		// Filter Layout
		filterLayout = (LinearLayout) rootView.findViewById(R.id.layout03);

		// If the menu value is null, empty or neither label, neither branch runs. Visibility then
		// stays as in the layout, isManager stays false, and cardId keeps its "" default.
		if (app.privateFundsMenu != null && !app.privateFundsMenu.equals("")) {
			if (app.privateFundsMenu.equals("私款管理")) {
				filterLayout.setVisibility(View.GONE);
				addButton.setVisibility(View.VISIBLE);
				deductButton.setVisibility(View.VISIBLE);
				// In management mode the card is fixed here; requestData does not change it later.
				this.cardId = app.cardId;
				isManager = true;
			} else if (app.privateFundsMenu.equals("私款查询")) {
				filterLayout.setVisibility(View.VISIBLE);
				addButton.setVisibility(View.GONE);
				deductButton.setVisibility(View.GONE);
				isManager = false;
			}
		}

		// 获取起始日期
		this.startDate = getMonthStart();
		// The range starts on the first of this month and ends today, both formatted yyyy-MM-dd.
		this.endDate = getToday();

		// 条件查询按钮
		selectButton = (Button) rootView.findViewById(R.id.btn_select);

		// 开始时间选择按钮
		startTimeText = (TextView) rootView.findViewById(R.id.change_time_start);

		// 结束时间选择按钮
		endTimeText = (TextView) rootView.findViewById(R.id.change_time_end);

		// 私款列表
		opListView = (ListView) rootView.findViewById(R.id.op_list_view);

		// 设置默认控件值
		this.startTimeText.setText(this.startDate);
		// requestData reads these texts back, so these defaults form the first query's range.
		this.endTimeText.setText(this.endDate);

		// 增加款项
		addButton.setOnClickListener(new SiKuanMoneyAddIncreaseListener(this));

		// 减少款项
		deductButton.setOnClickListener(new SiKuanMoneyAddDeductListener(this));

		// 条件查询
		selectButton.setOnClickListener(new SiKuanMoneyRefreshListener(this));

	}

	/**
	 * 获取并绑定数据
	 */
	final void requestData() {
		try {
			// 普通用户使用的是个人账号，而管理员使用输入的账号
			if (app.privateFundsMenu != null && !app.privateFundsMenu.equals("")) {
				if (app.privateFundsMenu.equals("私款查询")) {
					// trim() never returns null, so only the empty-string test decides between the
					// typed card id and app.cardId.
					if ((cardIdEdit.getText().toString().trim() != null)
							&& !(cardIdEdit.getText().toString().trim()
									.equals(""))) {
						// 获取车牌号
						cardId = cardIdEdit.getText().toString().trim();
					} else {
						// 如果不输入则用个人账号查询，类似于登录一样
						cardId = app.cardId;
					}
				}
			}

			// 获取开始日期
			startDate = startTimeText.getText().toString().trim();
			// 获取结束日期
			endDate = endTimeText.getText().toString().trim();

			// 请求数据
			String url = "http://203.0.113.10:1002/OfficeServiceQ/Query_OwnMoneySum/?Empid=" + app.userId
					+ "&Cardid=" + URLEncoder.encode(cardId, "UTF-8")
					+ "&StartTime=" + URLEncoder.encode(startDate, "UTF-8")
					+ "&EndTime=" + URLEncoder.encode(endDate, "UTF-8");
			// Card id and both dates are URL-encoded, while app.userId is inserted as it is.
			System.out.println("私款查询url:::::::"+url);
			AbHttpUtil abHttpUtil = AbHttpUtil.getInstance(getActivity());
			// The response is handled by SiKuanMoneySumLoadHandler, which receives this fragment.
			abHttpUtil.get(url, new SiKuanMoneySumLoadHandler(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Initialize listeners
	 */
	private void bindListeners() {
		//开始时间按钮
		startTimeText.setOnClickListener(new SiKuanMoneyShowDialogListener(this));

		//结束时间按钮
		endTimeText.setOnClickListener(new SiKuanMoneyFilterDialogListener(this));

		// 点击对应的行查看详细
		opListView.setOnItemClickListener(new SiKuanMoneyItemClickListener(this));
		
	}

	/**
	 * 获取今天
	 */
	private String getToday() {
		// 获取当前系统的时间和日期
		Date today = new Date();
		// A new formatter is built on each call, with no shared formatter state between calls.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String date = dateFormat.format(today);

		return date;
	}

	/**
	 * 获取本月初
	 */
	private String getMonthStart() {
		// 生成当月一号的时间
		// 获取当前系统的时间和日期
		Date today = new Date();
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String todayString = dateFormat.format(today);

		// The yyyy-MM-dd text splits into year, month and day; the first two are joined with -01,
		// so any day in month 03 gives year-03-01.
		String[] dates = todayString.split("-");
		String time = dates[0] + "-" + dates[1] + "-01";

		return time;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater
	 * , android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With attachToRoot false, the inflated view is returned below and the framework adds it
		// to the container.
		this.rootView = inflater.inflate(R.layout.sikuan_list, container, false);
		// 获取全局对象
		app = (MyApplication) getActivity().getApplication();
		// 初始化界面
		initViews();

		// 绑定事件
		bindListeners();

		// Views and listeners are ready before this returns, and onResume relies on startTimeText,
		// endTimeText and cardIdEdit.
		return rootView;
	}

	/**
	 * On every resume refreshCode is cleared and the list is reloaded with the current date texts
	 * and card.
	 */
	@Override
	public void onResume() {
		// 列表重新加载时清除刷新标志，行总是打开自己的排班
		app.refreshCode = 0;
		// 获取私款数据
		requestData();

		super.onResume();
	}
}
