/*
 * Supplies rows for a list or spinner from a list of AleartType objects, one row per element in
 * list order. The inflater comes from the Context given to the constructor. When no recycled view
 * is supplied, getView inflates the spinner_alerttype layout and caches its two text views in an
 * AlertTypeViewHolder stored as the view's tag, so recycled views skip the lookups. Each call then
 * writes the element's value and name into the row.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.model.AleartType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlertTypeAdapter extends BaseAdapter {
	
	private Map<Integer, String> cache=new HashMap<Integer, String>();
    private Context context;
    private List<AleartType> alertTypes;
    private LayoutInflater inflater;
    
    /**
     * The list is kept as given, not copied, and getCount and getView read it on every call.
     */
    public AlertTypeAdapter(Context context, List<AleartType> alertTypes) {
        this.context = context;
        this.alertTypes = alertTypes;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
	@Override
	public int getCount() {
		return alertTypes.size();
	}

	@Override
	public Object getItem(int position) {
		return alertTypes.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is just the position, so ids are not stable if the list is reordered.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		AlertTypeViewHolder  holder;
		if(convertView == null) {
			// Passing parent with attachToRoot false resolves the layout's parameters against the
			// parent without adding the view to it.
			convertView = inflater.inflate(R.layout.spinner_alerttype, parent, false);
			holder      = new AlertTypeViewHolder();
			holder.alertValue = (TextView)convertView.findViewById(R.id.AlertValue);
			holder.alertName = (TextView) convertView.findViewById(R.id.AlertName);
			convertView.setTag(holder);
		}else {
			holder   = (AlertTypeViewHolder)convertView.getTag();
		}
		
		holder.alertValue.setText(alertTypes.get(position).getAlertValue());
		holder.alertName.setText(alertTypes.get(position).getAlertName());
		return convertView;
	}

}
