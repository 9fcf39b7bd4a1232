/*
 * Shows a list of StatusNews records, one row each with card ID, driver and arrival date-time.
 * getView inflates the busstatus22 layout only when the list view hands over no recycled row. It
 * keeps the three TextViews in a BusStatusViewHolder stored as the row's tag, and reads them back
 * from the tag when a row is reused. Every field is written again on each call, so a recycled row
 * never keeps text from the record it showed before.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.model.StatusNews;

import java.util.List;

/**
 * 行车记录视图适配器
 * 
 * 
 */
public class BusStatusAdapter extends BaseAdapter {

    /**
     * The constructor stores the caller's list by reference, so getCount, getItem and getView all
     * read that same list. Changes the caller makes appear after the list view refreshes.
     */
    private List<StatusNews> items;
    Context context = null;

    public BusStatusAdapter(Context context, List<StatusNews> items) {
        this.items = items;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;

    }

    private LayoutInflater inflater;

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * The position doubles as the item ID, so an ID follows the slot and not the record if the
     * list is reordered.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;

        // 加载布局为一个视图
        // holder，先从缓存中读取到视图中的组件，减少代码复杂度，防止重复加载
        BusStatusViewHolder holder = null;
        if (convertView == null) {
            v = inflater.inflate(R.layout.busstatus22, null);
            holder = new BusStatusViewHolder();
            try {

                holder.busNoView = (TextView) v.findViewById(R.id.re_busno);

                holder.driverView = (TextView) v.findViewById(R.id.re_driver);
                holder.dzDateView = (TextView) v.findViewById(R.id.re_dzdate);
            } catch (Exception e) {

            }
            // The tag has to be set here because the else-branch below gets the holder back only
            // through getTag on a row made by this branch.
            v.setTag(holder);
        } else {
            holder = (BusStatusViewHolder) convertView.getTag();
        }
        // A card ID that is null, empty or the literal text "null" shows as a blank field, and any
        // other value is shown as it is: "null" becomes "" while "A123" stays "A123". The driver
        // and date fields below follow the same rule.
        if (items.get(position).getCardID() == null
                || items.get(position).getCardID().equals("")
                || items.get(position).getCardID().equals("null")) {
            holder.busNoView.setText("");
        } else {
            holder.busNoView.setText("" + items.get(position).getCardID());
        }

        if (items.get(position).getDriver() == null
                || items.get(position).getDriver().equals("")
                || items.get(position).getDriver().equals("null")) {
            holder.driverView.setText("");
        } else {
            holder.driverView.setText("" + items.get(position).getDriver());
        }

        if (items.get(position).getActdateTime() == null
                || items.get(position).getActdateTime().equals("")
                || items.get(position).getActdateTime().equals("null")) {
            holder.dzDateView.setText("");
        } else {
            holder.dzDateView
                    .setText("" + items.get(position).getActdateTime());
        }

        return v;

    }

}
