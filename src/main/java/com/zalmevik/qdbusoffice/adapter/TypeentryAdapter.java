/*
 * Fills a spinner from a list of Typeentry objects using the spinner_typeentry layout, one row per
 * element in list order. When no recycled view arrives, getView inflates a row and caches its two
 * text views in a TypeentryViewHolder held in the view's tag. On every call it writes the entry's
 * item value and item key into those views. The row id is the position, and the list is read on
 * each call rather than copied.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.model.Typeentry;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TypeentryAdapter extends BaseAdapter {
	
	private Map<Integer, String> cache=new HashMap<Integer, String>();
    private Context context;
    private List<Typeentry> typeentries;
    private LayoutInflater inflater;
    
    public TypeentryAdapter(Context context, List<Typeentry> typeentries) {
        this.context = context;
        this.typeentries = typeentries;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
	@Override
	public int getCount() {
		return typeentries.size();
	}

	@Override
	public Object getItem(int position) {
		return typeentries.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		TypeentryViewHolder  holder;
		if(convertView == null) {
			// attachToRoot false gives the row layout parameters from parent but leaves adding it
			// to the spinner.
			convertView = inflater.inflate(R.layout.spinner_typeentry, parent, false);
			holder      = new TypeentryViewHolder();
			holder.typeentryValue = (TextView)convertView.findViewById(R.id.typeentry_value);
			holder.typeentryName = (TextView) convertView.findViewById(R.id.typeentry_name);
			convertView.setTag(holder);
		}else {
			holder   = (TypeentryViewHolder)convertView.getTag();
		}
		
		holder.typeentryValue.setText(typeentries.get(position).getItemValue());
		holder.typeentryName.setText(typeentries.get(position).getItemKey());
		return convertView;
	}

}
