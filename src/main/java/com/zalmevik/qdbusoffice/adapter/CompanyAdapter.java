/*
 * Fills a drop-down with OrgInfo records, each row showing organization ID, name and parent ID in
 * the spinner_compney_item layout. Rows are inflated once and their three TextViews kept in a
 * CompanyViewHolder tag so later calls can reuse them. The inflater is fetched in the constructor,
 * so getView only works on an adapter built through that constructor.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.model.OrgInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *公司选择下拉列表视图适配器
 * 
 * 
 */
public class CompanyAdapter extends BaseAdapter {
    private Context context;
    private List<OrgInfo> orgs;

    private Map<Integer, String> nameCache = new HashMap<Integer, String>();

    @Override
    public int getCount() {
        return orgs.size();
    }

    @Override
    public Object getItem(int position) {
        return orgs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        CompanyViewHolder holder = null;

        if (v == null) {
            // Passing the parent with attachToRoot false gives the row the parent's layout
            // parameters without adding it to the parent; the drop-down adds it itself.
            v = inflater.inflate(R.layout.spinner_compney_item, parent, false);
            holder = new CompanyViewHolder();
            holder.orgIdView = (TextView) v.findViewById(R.id.compneyOrgId);
            holder.nameView = (TextView) v.findViewById(R.id.compneyName);
            holder.parentIdView = (TextView) v.findViewById(R.id.compneyParentId);
            v.setTag(holder);
        } else {
            holder = (CompanyViewHolder) v.getTag();
        }

        // All three fields are set on every call, so a reused row shows the organization at its
        // current position.
        holder.orgIdView.setText(orgs.get(position).getOrgID());
        holder.nameView.setText(orgs.get(position).getOrgName());
        holder.parentIdView.setText(orgs.get(position).getParentID());

        return v;
    }

    private LayoutInflater inflater;

    public CompanyAdapter(Context context, List<OrgInfo> orgs) {
        this.context = context;
        this.orgs = orgs;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

}
