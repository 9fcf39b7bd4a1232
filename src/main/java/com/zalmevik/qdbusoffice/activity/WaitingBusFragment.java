/*
 * Sets up the waiting-bus query form. The date text starts at today's date, the company spinner is
 * filled from a string-array resource, and click and selection listeners each receive this
 * fragment so they can use its package-private views and rawList. The bus and road spinners are
 * only looked up here and get no adapter or listener in this class.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.app.MyApplication;
import com.zalmevik.qdbusoffice.view.MyDialogFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WaitingBusFragment extends Fragment {


    TextView timeView;
    Spinner companySpinner;
    Spinner busSpinner;
    Spinner roadSpinner;
    private Button searchButton;

    private MyApplication app;
    MyDialogFragment dialogFragment;


    List<String[]> rawList;
    private View rootView = null;
    Activity activity = null;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = this.getActivity();
        this.rootView = inflater.inflate(R.layout.waitingbus_layout, container, false);
        this.app = (MyApplication) this.getActivity().getApplication();
        this.initViews();
        // bindListeners uses the views that initViews assigns, so it must run second.
        this.bindListeners();
        return this.rootView;
    }
    /**
     * 初始化ui
     */
    private void initViews() {
        this.timeView = (TextView) this.rootView.findViewById(R.id.change_time_text);
        // The date shows today in year-month-day form until the time listener changes it.
        this.timeView.setText(this.dateFormat.format(new Date()));
        this.companySpinner = (Spinner) this.rootView.findViewById(R.id.spincompany);
        this.busSpinner = (Spinner) this.rootView.findViewById(R.id.spinbus);
        this.roadSpinner = (Spinner) this.rootView.findViewById(R.id.spinroad);
        this.searchButton = (Button) this.rootView.findViewById(R.id.btnselect);
        // Each string in the spincompany array resource becomes one spinner row, in array order.
        String[] array = this.getResources().getStringArray(R.array.spincompany);
        ArrayAdapter adapter = new ArrayAdapter(this.activity, android.R.layout.simple_spinner_item, array);
        // The closed spinner uses the simple item layout, and the open list uses the separate
        // dropdown layout.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.companySpinner.setAdapter(adapter);
    }

    /**
     * 设置事件监听器
     */
    private void bindListeners() {
        // Each listener gets this fragment and works through its fields; timeView, companySpinner
        // and searchButton are the only widgets wired here.
        this.timeView.setOnClickListener(new WaitingBusTimeClickListener(this));
        this.companySpinner.setOnItemSelectedListener(new WaitingBusCompanySelectedListener(this));
        this.searchButton.setOnClickListener(new WaitingBusSearchClickListener(this));
    }
}
