/*
 * Lists TargetTypeBean entries in the same spinner_team_item layout the team picker uses. The
 * bean's kind code, kind name and sequence go into the views named teamOrgId, teamName and
 * teamParentId. When no recycled view is supplied, getView inflates a row and caches its three
 * views in a TargetTypeViewHolder set as the view's tag. Later calls reuse that holder and only
 * rebind the text. Rows follow list order, and each row id is its position.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.model.TargetTypeBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TargetTypeAdapter extends BaseAdapter{
	
	private Map<Integer, String> cache=new HashMap<Integer, String>();
    private Context context;
    private List<TargetTypeBean> targetTypes;
    private LayoutInflater inflater;
    
    public TargetTypeAdapter(Context context, List<TargetTypeBean> targetTypes) {
        this.context = context;
        this.targetTypes = targetTypes;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
	@Override
	public int getCount() {
		return targetTypes.size();
	}

	@Override
	public Object getItem(int position) {
		return targetTypes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		TargetTypeViewHolder  holder;
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.spinner_team_item, parent, false);
			holder      = new TargetTypeViewHolder();
			holder.teamOrgId = (TextView)convertView.findViewById(R.id.teamOrgId);
			holder.teamName = (TextView) convertView.findViewById(R.id.teamName);
			holder.teamParentId = (TextView) convertView.findViewById(R.id.teamParentId);
			convertView.setTag(holder);
		}else {
			holder   = (TargetTypeViewHolder)convertView.getTag();
		}
		
		holder.teamOrgId.setText(targetTypes.get(position).getREPORTITEMKIND());
		holder.teamName.setText(targetTypes.get(position).getREPORTITEMKINDNAME());
		// Appending to an empty string turns the sequence into text; a bare int passed to setText
		// would be read as a string resource id instead.
		holder.teamParentId.setText(targetTypes.get(position).getSEQUENCE()+"");
		return convertView;
	}

}
