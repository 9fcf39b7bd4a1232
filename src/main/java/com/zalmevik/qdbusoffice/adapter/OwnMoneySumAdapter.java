/*
 * Shows one summary row per OwnMoneySum record in the owm_moneysum_item layout: recorder, record
 * date, amount added, amount taken out, on-work time, off-work time and shift. New rows are
 * inflated and their seven TextViews cached in an OwnMoneySumViewHolder tag, which recycled rows
 * reuse. The two money figures go through a two-decimal DecimalFormat. The times and the shift are
 * set as the getters return them.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.model.OwnMoneySum;

import java.text.DecimalFormat;
import java.util.List;

public class OwnMoneySumAdapter extends BaseAdapter {

    private List<OwnMoneySum> items;
    Context context = null;

    public OwnMoneySumAdapter(Context context, List<OwnMoneySum> items) {
        this.items = items;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;

    }

    private LayoutInflater inflater;
    /**
     * Both money sums use this format, so 200 shows as "200.00" and 12.3 as "12.30", with no
     * grouping separators.
     */
    private DecimalFormat formatter = new DecimalFormat("######0.00");

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;

        // 加载布局为一个视图

        // holder，先从缓存中读取到视图中的组件，减少代码复杂度，防止重复加载
        OwnMoneySumViewHolder holder = null;

        if (convertView == null) {
            v = inflater.inflate(R.layout.owm_moneysum_item, null);
            holder = new OwnMoneySumViewHolder();
            holder.recorderView = (TextView) v.findViewById(R.id.txt_people);
            holder.timeView = (TextView) v.findViewById(R.id.txt_time);
            holder.addSumView = (TextView) v.findViewById(R.id.txt_insertsum);
            holder.outSumView = (TextView) v.findViewById(R.id.txt_outsum);
            holder.onWorkView = (TextView) v.findViewById(R.id.txt_shangban);
            holder.offWorkView = (TextView) v.findViewById(R.id.txt_xiaban);
            holder.shiftView = (TextView) v.findViewById(R.id.txt_shift);
            v.setTag(holder);
        } else {
            holder = (OwnMoneySumViewHolder) convertView.getTag();
        }

        holder.recorderView.setText(items.get(position).getRecorder() + "");
        holder.timeView.setText(items.get(position).getRecordDate() + "");
        holder.addSumView.setText(formatter.format((items.get(position).getAddCount()))
                + "");
        holder.outSumView.setText(formatter.format((items.get(position).getDCount()))
                + "");
        // A null time shows as a blank field. Unlike the recorder and date fields above, which are
        // built by concatenation, no "null" text appears here.
        if (items.get(position).getOnWorkTime() == null) {
            holder.onWorkView.setText("");
        } else {
            holder.onWorkView.setText(items.get(position).getOnWorkTime());
        }
        if (items.get(position).getOffWorkTime() == null) {
            holder.offWorkView.setText("");
        } else {
            holder.offWorkView.setText(items.get(position).getOffWorkTime());
        }
        // The shift is passed to setText directly, without the null check or the "" concatenation
        // used for the other fields.
        holder.shiftView.setText(items.get(position).getShift());

        return v;

    }
}
