/*
 * Feeds a team picker from a list of OrgInfo records, one row per element in list order, using the
 * spinner_team_item layout. The inflater comes from the Context given to the constructor. getView
 * reuses a recycled view when it gets one, reading its OrgInfoViewHolder from the tag. Otherwise
 * it inflates the layout and caches the row's three text views. Each call then writes the
 * organisation id, name and parent id into the row.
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

public class OrgInfoAdapter extends BaseAdapter {
	
	private Map<Integer, String> cache=new HashMap<Integer, String>();
    private Context context;
    private List<OrgInfo> orgInfos;
    private LayoutInflater inflater;
    
    public OrgInfoAdapter(Context context, List<OrgInfo> orgInfos) {
        this.context = context;
        this.orgInfos = orgInfos;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
	@Override
	public int getCount() {
		return orgInfos.size();
	}

	@Override
	public Object getItem(int position) {
		return orgInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Position doubles as the id, so ids shift if the list changes order.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		OrgInfoViewHolder  holder;
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.spinner_team_item, parent, false);
			holder      = new OrgInfoViewHolder();
			holder.teamOrgId = (TextView)convertView.findViewById(R.id.teamOrgId);
			holder.teamName = (TextView) convertView.findViewById(R.id.teamName);
			holder.teamParentId = (TextView) convertView.findViewById(R.id.teamParentId);
			convertView.setTag(holder);
		}else {
			holder   = (OrgInfoViewHolder)convertView.getTag();
		}
		
		holder.teamOrgId.setText(orgInfos.get(position).getOrgID());
		holder.teamName.setText(orgInfos.get(position).getOrgName());
		holder.teamParentId.setText(orgInfos.get(position).getParentID());
		return convertView;
	}

}
