/*
 * Lists OwnMoney records, each row showing recorder, record date, amount, type and memo, plus an
 * update button. The isEdit flag, fixed in the constructor, decides for every row whether that
 * button is shown or removed from the layout. Each getView call binds a new OwnMoneyEditListener
 * that holds this adapter and the row position. A click then opens the edit screen for that
 * record.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.model.OwnMoney;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 自有资金记录
 * 
 * 
 */
public class OwnMoneyAdapter extends BaseAdapter {

    /**
     * The list and context are package-private because OwnMoneyEditListener reads them directly
     * when its button is clicked.
     */
    List<OwnMoney> ownMoneys;
    Context context = null;
    private boolean isEdit;
    private LayoutInflater inflater;
    private DecimalFormat formatter = new DecimalFormat("######0.00");

    public OwnMoneyAdapter(Context context, List<OwnMoney> ownMoneys, boolean isEdit) {
        this.ownMoneys = ownMoneys;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.isEdit = isEdit;
    }

    public int getCount() {
        return ownMoneys.size();
    }

    public Object getItem(int position) {
        return ownMoneys.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        View v = convertView;

        // 加载布局为一个视图
        // holder，先从缓存中读取到视图中的组件，减少代码复杂度，防止重复加载
        OwnMoneyViewHolder holder = null;

        if (convertView == null) {
            v = inflater.inflate(R.layout.owm_money_item, null);

            holder = new OwnMoneyViewHolder();
            holder.recorderView = (TextView) v.findViewById(R.id.txt_people);
            holder.timeView = (TextView) v.findViewById(R.id.txt_time);
            holder.moneyView = (TextView) v.findViewById(R.id.txt_money);
            holder.typeView = (TextView) v.findViewById(R.id.txt_type);
            holder.reasonView = (TextView) v.findViewById(R.id.txt_yuanyin);
            holder.updateButton = (Button) v.findViewById(R.id.btn_update);
            v.setTag(holder);
        } else {
            holder = (OwnMoneyViewHolder) convertView.getTag();
        }
        // Visibility is set on every call because a recycled row keeps its previous state. GONE,
        // rather than INVISIBLE, means the hidden button takes no space in the row.
        if (isEdit) {
            holder.updateButton.setVisibility(View.VISIBLE);
        } else {
            holder.updateButton.setVisibility(View.GONE);
        }
        holder.recorderView.setText(ownMoneys.get(position).getRecorder() + "");
        holder.timeView.setText(ownMoneys.get(position).getRecordDate() + "");
        // The amount is shown with two decimals, so 50 appears as "50.00".
        holder.moneyView.setText(formatter.format((ownMoneys.get(position)
                .getCount())) + "");
        holder.typeView.setText(ownMoneys.get(position).getCountType() + "");
        holder.reasonView.setText(ownMoneys.get(position).getMemo() + "");
        // Each bind attaches a new listener that replaces the one left from the row's previous
        // position, so a recycled button always edits the record it now shows.
        holder.updateButton.setOnClickListener(new OwnMoneyEditListener(this, position));
        return v;

    }
}
