/*
 * Lists operating-plan rows handed over by the caller. onCreate hides the title bar, and initView
 * reads a serialized list of string arrays from the intent, converts it through
 * OperatingHelper.parse into one map per model, and shows the maps with WaitingBusAdapter. Row
 * taps go to WaitingBusItemClickListener, which receives this activity. Two public handlers that
 * take a View either close the screen, or close it and open MainActivity.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.ab.activity.AbActivity;
import com.ab.view.pullview.AbPullToRefreshView;
import com.ab.view.titlebar.AbTitleBar;
import com.cyrobex.main.MainActivity;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.adapter.WaitingBusAdapter;
import com.zalmevik.qdbusoffice.service.OperatingHelper;
import com.zalmevik.qdbusoffice.model.OperatingModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WaitingBusActivity extends AbActivity{

    private AbTitleBar titleBar;
    ListView listView;
    List<Map<String, Object>> dataList;
    WaitingBusAdapter adapter;
    private List<String[]> operatingList;
    List<String[]> rawList;
    private AbPullToRefreshView refreshView = null;
    private List<Map<String, Object>> cachedData = null;
    private int pageNo = 1;
    String gs = "";
    private OperatingHelper operatingService = new OperatingHelper();



    /**
     * 将list对象转换为map
     */
    final List<Map<String, Object>> convertToMaps(List<String[]> list) {
        List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
        try {
            List<OperatingModel> models = this.operatingService.parse(list);
            for (int i = 0; i < models.size(); i++) {
                OperatingModel operatingModel = models.get(i);
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("id", operatingModel.getId());
                map.put("op_jb", operatingModel.getOpjb());
                map.put("op_pc", operatingModel.getOppc());
                map.put("op_lc", operatingModel.getOplc());
                map.put("op_jh", operatingModel.getOpjh());
                map.put("op_wc", operatingModel.getOpwc());
                map.put("op_ys", operatingModel.getOpys());
                result.add(map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 初始化ui
     */
    private void initView() {
        Intent intent = this.getIntent();
        // Unchecked cast: the "listom" extra must hold a serializable List<String[]>. If the extra
        // is absent, null reaches parse, and any resulting exception is caught in convertToMaps,
        // leaving the list empty.
        this.operatingList = (List<String[]>) intent.getSerializableExtra("listom");
        // In this class the "gs" extra is only stored and printed.
        this.gs = intent.getStringExtra("gs");
        System.out.println("得到的initView里的gs是:" + this.gs);

        this.listView = (ListView) this.findViewById(R.id.op_list_view);
        this.dataList = new ArrayList<Map<String,Object>>();
        this.dataList.addAll(this.convertToMaps(this.operatingList));

        this.adapter = new WaitingBusAdapter(this, dataList);
        this.listView.setAdapter(adapter);
        this.listView.setOnItemClickListener(new WaitingBusItemClickListener(this));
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
            // finish only marks the activity to close, so the startActivity call after it still
            // runs from this context.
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
        this.setContentView(R.layout.waitingbus_select);
        this.titleBar = getTitleBar();
        this.titleBar.setVisibility(View.GONE);
        // initView runs after setContentView because findViewById needs the inflated layout.
        this.initView();
    }
}
