/*
 * Shows per-vehicle detail rows of an operating plan for one route. The caller passes a serialized
 * list of string arrays ("listroad") and the route name ("road"). initView builds the title from
 * the name, converts the rows through OperatingDetailHelper.parse into maps, and binds them to
 * WaitingBusDetailAdapter. The back handler closes the screen, and the home handler closes it and
 * opens MainActivity.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.activity.AbActivity;
import com.ab.view.titlebar.AbTitleBar;
import com.cyrobex.main.MainActivity;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.adapter.WaitingBusDetailAdapter;
import com.zalmevik.qdbusoffice.service.OperatingDetailHelper;
import com.zalmevik.qdbusoffice.model.OperatingDetalModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 运营计划明细
 */
public class WaitingBusDetailActivity extends AbActivity {
    private TextView titleView;
    private ListView listView;
    private WaitingBusDetailAdapter adapter;

    private List<Map<String, Object>> dataList;
    private List<String[]> roadList;
    private AbTitleBar titleBar;
    private OperatingDetailHelper detailService = new OperatingDetailHelper();
    private String roadName = "";


    /**
     * 初始化ui
     */
    private void initView() {
        Intent intent = this.getIntent();
        // Unchecked cast: the "listroad" extra must be a serializable List<String[]>.
        roadList = (List<String[]>) intent.getSerializableExtra("listroad");
        roadName = intent.getStringExtra("road");
        titleView = (TextView) findViewById(R.id.tv_title22);
        listView = (ListView) findViewById(R.id.opdetail_list_view);
        // getStringExtra returns null for a missing extra, which replaces the "" default. The
        // title would then read "null车详细信息"; with road "5路" it reads "5路车详细信息".
        titleView.setText(roadName + "车详细信息");
        // convertToMaps reads the roadList field, so that field must be assigned before this call.
        dataList = convertToMaps();
        adapter = new WaitingBusDetailAdapter(this, dataList);
        listView.setAdapter(adapter);
    }

    /**
     * Each parsed model becomes one map with twelve keys, covering shift, vehicle, driver,
     * mileage, stops and times, in the order parse returns the models. An exception from parse
     * yields an empty list; one from a getter partway through yields only the rows built before
     * it.
     */
    private List<Map<String, Object>> convertToMaps() {
        List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
        try {
            List<OperatingDetalModel> models = detailService.parse(roadList);
            for (int i = 0; i < models.size(); i++) {
                OperatingDetalModel detail = models.get(i);
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("id", detail.getId());
                map.put("op_banci", detail.getOpbc());
                map.put("op_chehao", detail.getOpch());
                map.put("op_jiashiyuan", detail.getOpjsy());
                map.put("op_licheng", detail.getOplicheng());
                map.put("op_qidian", detail.getOpqidian());
                map.put("op_zhongdian", detail.getOpzhongdian());
                map.put("op_shangtime", detail.getOpshangtime());
                map.put("op_xiatime", detail.getOpxiatime());
                map.put("op_fatime", detail.getOpfatime());
                map.put("op_daotime", detail.getOpdaotime());
                map.put("op_yingyun", detail.getOpyunying());
                result.add(map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 返回按钮
     */
    public void ib_left_OnClick(View view) {
        try {
            this.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 主页按钮
     */
    public void ib_right_OnClick(View view) {
        try {
            // finish only schedules the close, so MainActivity is still started from this
            // activity.
            this.finish();
            Intent intent = new Intent();
            intent.setClass(this, MainActivity.class);
            this.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.waitingbusdetial);
        System.out.println("我接收到了");
        this.titleBar = getTitleBar();
        this.titleBar.setVisibility(View.GONE);
        // Views are looked up in initView, so setContentView must run before it.
        this.initView();
    }
}
