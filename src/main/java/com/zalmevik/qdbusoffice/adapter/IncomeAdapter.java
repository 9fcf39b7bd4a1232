/*
 * Shows one row of income figures per DssticketreceiptOrgSum record: a name followed by twelve
 * numeric values, in the shouru_item layout. getView inflates that layout only for new rows and
 * caches all thirteen TextViews in an IncomeViewHolder tag. On every call it fills each view from
 * the record at the given position. Every number passes through the one shared DecimalFormat, so
 * each shows exactly two decimals. The two rate fields get a percent sign appended.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.model.DssticketreceiptOrgSum;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 收入 适配器
 * 
 * 
 */
public class IncomeAdapter extends BaseAdapter {

    private List<DssticketreceiptOrgSum> items;
    Context context = null;

    public IncomeAdapter(Context context, List<DssticketreceiptOrgSum> items) {
        this.items = items;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;

    }

    private LayoutInflater inflater;
    /**
     * The pattern "######0.00" prints at least one integer digit and exactly two decimals, with no
     * grouping separators. For example, 1234.5 becomes "1234.50", 0 becomes "0.00" and 1234567.8
     * becomes "1234567.80", because the # signs do not cap the integer digits.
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
        IncomeViewHolder holder = null;
        if (convertView == null) {
            v = inflater.inflate(R.layout.shouru_item, null);
            holder = new IncomeViewHolder();
            holder.nameView = (TextView) v.findViewById(R.id.op_jb);
            holder.milesView = (TextView) v.findViewById(R.id.txt_licheng);
            holder.incomeView = (TextView) v.findViewById(R.id.txt_shouru);
            holder.generalTicketNumView = (TextView) v
                    .findViewById(R.id.txt_yunliang);
            holder.mileIncomeView = (TextView) v.findViewById(R.id.txt_cheshouru);
            holder.icTicketRateView = (TextView) v.findViewById(R.id.txt_icka);
            holder.cashTicketRateView = (TextView) v
                    .findViewById(R.id.txt_xianjinbi);
            holder.manCashIncomeView = (TextView) v
                    .findViewById(R.id.txt_yourenxianjin);
            holder.manTicketView = (TextView) v.findViewById(R.id.txt_yourenyunliang);
            holder.unmanCashIncomeView = (TextView) v
                    .findViewById(R.id.txt_wurenxianjin);
            holder.icIncomeView = (TextView) v.findViewById(R.id.txt_icshouru);
            holder.totalMilesView = (TextView) v.findViewById(R.id.txt_leijilicheng);
            holder.totalIncomeView = (TextView) v.findViewById(R.id.txt_leijishouru);

            v.setTag(holder);
        } else {
            holder = (IncomeViewHolder) convertView.getTag();
        }
        // Appending "" turns the name into text with String.valueOf, so a null name is shown as
        // the word "null" instead of failing.
        holder.nameView.setText(items.get(position).getName() + "");

        holder.milesView.setText(formatter.format((items.get(position).getMiles()))
                + "");
        holder.incomeView.setText(formatter.format((items.get(position).getIncome()))
                + "");

        // The ticket count also goes through the two-decimal formatter, so a count of 15 is shown
        // as "15.00".
        holder.generalTicketNumView
                .setText(formatter.format((items.get(position).getGeneralTicketNum()))
                        + "");
        holder.mileIncomeView.setText(formatter.format((items.get(position)
                .getMileIncome())) + "");
        // The rate value is not multiplied by 100 before "%" is added, so a stored 12.5 appears as
        // "12.50%".
        holder.icTicketRateView.setText(formatter.format((items.get(position)
                .getICTicketRate())) + "%");
        holder.cashTicketRateView.setText(formatter.format((items.get(position)
                .getCashTicketRate())) + "%");
        holder.manCashIncomeView.setText(formatter.format((items.get(position)
                .getManCashIncome())) + "");
        holder.manTicketView.setText(formatter.format((items.get(position).getManTicket()))
                + "");
        holder.unmanCashIncomeView.setText(formatter.format((items.get(position)
                .getUnmanCashIncome())) + "");
        holder.icIncomeView.setText(formatter.format((items.get(position).getICIncome()))
                + "");
        holder.totalMilesView.setText(formatter.format((items.get(position).getTotalMiles()))
                + "");
        holder.totalIncomeView.setText(formatter.format((items.get(position).getTotalIncome()))
                + "");

        return v;

    }
}
