/*
 * Shows one row per MaintainSumInfo record: a name followed by eight maintenance and repair
 * counts, in the shengchanbz_item layout. getView inflates the layout only when no recycled row is
 * given and keeps the nine TextViews in a MaintainSumViewHolder tag. On every call it rewrites all
 * nine from the record at the given position. Values are shown as plain text from the getters,
 * without number formatting.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.model.MaintainSumInfo;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 维修保养汇总适配器
 * 
 * 
 */
public class MaintainSumAdapter extends BaseAdapter {

    private List<MaintainSumInfo> items;
    Context context = null;

    public MaintainSumAdapter(Context context, List<MaintainSumInfo> items) {
        this.items = items;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;

    }

    private LayoutInflater inflater;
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
        MaintainSumViewHolder holder = null;
        // A holder is created only on fresh inflation. A recycled row must already carry one as
        // its tag, which the setTag call in this branch ensures for every row this adapter makes.
        if (convertView == null) {
            v = inflater.inflate(R.layout.shengchanbz_item, null);
            holder = new MaintainSumViewHolder();
            holder.nameView = (TextView) v.findViewById(R.id.op_jb);
            holder.byJhsView = (TextView) v.findViewById(R.id.txt_byjhs);
            holder.byJxsView = (TextView) v.findViewById(R.id.txt_byjxs);
            holder.byWgsView = (TextView) v.findViewById(R.id.txt_bywgs);
            holder.byByzView = (TextView) v.findViewById(R.id.txt_bybyz);
            holder.bxcsView = (TextView) v.findViewById(R.id.txt_bxcs);
            holder.wxJxsView = (TextView) v.findViewById(R.id.txt_wxjxs);
            holder.wxWgsView = (TextView) v.findViewById(R.id.txt_wxwgs);
            holder.wxWxzView = (TextView) v.findViewById(R.id.txt_wxwxz);
            v.setTag(holder);
        } else {
            holder = (MaintainSumViewHolder) convertView.getTag();
        }

        // Appending "" converts each value with String.valueOf, so 3 shows as "3" and null shows
        // as "null". If a getter returns an int, this also keeps setText from treating the number
        // as a string resource ID.
        holder.nameView.setText(items.get(position).getName() + "");
        holder.byJhsView.setText(items.get(position).getBYJHS() + "");
        holder.byJxsView.setText(items.get(position).getBYJXS() + "");
        holder.byWgsView.setText(items.get(position).getBYWGS() + "");
        holder.byByzView.setText(items.get(position).getBYBYZ() + "");
        holder.bxcsView.setText(items.get(position).getBXCS() + "");
        holder.wxJxsView.setText(items.get(position).getWXJXS() + "");
        holder.wxWgsView.setText(items.get(position).getWXWGS() + "");
        holder.wxWxzView.setText(items.get(position).getWXWXZ() + "");

        return v;

    }
}
