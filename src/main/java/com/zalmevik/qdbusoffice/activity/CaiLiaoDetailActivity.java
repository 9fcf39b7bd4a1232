/*
 * On creation, builds the stock-bill query from the intent extras wareHouseid, orgid, busid,
 * StartTime and EndTime plus the app's userId. It passes the reply to
 * StockbillListResponseListener with this activity, which owns resultList and the two bill lists.
 * The left header button is wired to BackClickListener.
 */
package com.zalmevik.qdbusoffice.activity;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ListView;

import com.ab.activity.AbActivity;
import com.ab.http.AbHttpUtil;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.app.MyApplication;
import com.zalmevik.qdbusoffice.model.StockbillInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 材料消耗明细: the stock-issue bills of one bus (or of a team's bills without bus) for the
 * warehouse and dates that the summary list hands on.
 */
public class CaiLiaoDetailActivity extends AbActivity {

	ListView resultList;
	List<StockbillInfo> stockbillList = null;
	List<StockbillInfo> detailList = new ArrayList<StockbillInfo>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cailiao_detail);
		MyApplication app = (MyApplication) getApplication();
		resultList = (ListView) findViewById(R.id.cl_list_view);
		((ImageButton) findViewById(R.id.ib_left)).setOnClickListener(new BackClickListener(this));

		// The extras are concatenated without encoding, so each must already be URL-safe; a
		// missing extra appears as the text "null".
		String url = "http://203.0.113.1:1002/OfficeServiceQ/Query_StockbillInfoByWareHouse/?wareHouseid="
				+ getIntent().getStringExtra("wareHouseid") + "&orgid=" + getIntent().getStringExtra("orgid")
				+ "&busid=" + getIntent().getStringExtra("busid") + "&startTime=" + getIntent().getStringExtra("StartTime")
				+ "&endTime=" + getIntent().getStringExtra("EndTime") + "&userid=" + app.userId;
		AbHttpUtil.getInstance(this).get(url, new StockbillListResponseListener(this));
	}
}
