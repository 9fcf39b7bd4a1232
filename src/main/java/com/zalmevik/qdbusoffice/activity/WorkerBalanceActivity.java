/*
 * Collects a card number and a start and end time for a balance lookup. The two time views open
 * dialogs through their own listener classes, and the search button goes through
 * OpenBalanceDetailClickListener. All three listeners receive this activity and use its
 * package-private fields. Unlike the fragments, this screen gives the time views no default text.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ab.activity.AbActivity;
import com.cyrobex.main.MainActivity;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.view.MyDialogFragment;

public class WorkerBalanceActivity extends AbActivity {
    EditText cardText;
    TextView startTimeView;
    TextView endTimeView;
    private Button searchButton;

    MyDialogFragment dialogFragment;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.worker_balance_layout);
        this.initViews();
        // bindListeners dereferences the views assigned in initViews, so the order matters.
        this.bindListeners();
    }
    /**
     * 初始化ui
     */
    private void initViews() {
        this.cardText = (EditText) this.findViewById(R.id.card_text);
        this.startTimeView = (TextView) this.findViewById(R.id.start_time_text);
        this.endTimeView = (TextView) this.findViewById(R.id.end_time_text);
        this.searchButton = (Button) this.findViewById(R.id.search_button);
    }
    /**
     * 设置事件监听器
     */
    private void bindListeners() {
        this.startTimeView.setOnClickListener(new ShowFirstDialogClickListener(this));
        this.endTimeView.setOnClickListener(new ShowSecondDialogClickListener(this));
        // The search listener receives this activity, so it can read cardText and the two time
        // views directly.
        this.searchButton.setOnClickListener(new OpenBalanceDetailClickListener(this));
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
            // finish only schedules the close, so starting MainActivity afterwards still works
            // from this context.
            this.finish();
            Intent intent = new Intent();
            intent.setClass(this, MainActivity.class);
            this.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
