/*
 * Shows one maintenance plan row per TembusdefassInfo in a list view. A new row view is inflated,
 * and its nine text views are found once and kept in a MaintenancePlanViewHolder set as the tag.
 * Recycled views fetch the holder back and only have their texts replaced. Row ids equal
 * positions.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.model.TembusdefassInfo;

import java.util.List;

public class MaintenancePlanAdapter extends BaseAdapter {

	private List<TembusdefassInfo> items;
	private LayoutInflater inflater;
	
	Context context=null;
	
	 public MaintenancePlanAdapter(Context context, List<TembusdefassInfo> items) {
		super();
		this.items = items;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context=context;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup arg2) {
		MaintenancePlanViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.maintanceplan_item, null);
			holder = new MaintenancePlanViewHolder();
			holder.busNameText=(TextView)convertView.findViewById(R.id.baoyang_busname);
			holder.defendTypeText=(TextView)convertView.findViewById(R.id.baoyang_defendtypenm);
			holder.defPlanDateText=(TextView)convertView.findViewById(R.id.baoyang_defplandate);
			holder.maintainOrgText=(TextView)convertView.findViewById(R.id.baoyang_maintainorgnm);
			holder.defendPeriodText=(TextView)convertView.findViewById(R.id.baoyang_defendperiod);
			holder.busMilesText=(TextView)convertView.findViewById(R.id.baoyang_busmile);
			holder.defPreMilesText=(TextView)convertView.findViewById(R.id.baoyang_statusnm);
			holder.memosText=(TextView)convertView.findViewById(R.id.baoyang_memos);
			holder.recordStatusText=(TextView)convertView.findViewById(R.id.cundang_statusnm);
			convertView.setTag(holder);
		} else {
			holder = (MaintenancePlanViewHolder) convertView.getTag();
		}
		// Bus name, level, plan date, company and route id are converted with toString, so each
		// must be non-null. The mileage and status values are only concatenated with "", which
		// turns a null into the text "null".
		holder.busNameText.setText(""+items.get(position).getBusname().toString());
		holder.defendTypeText.setText(""+items.get(position).getDefLevel().toString());
		holder.defPlanDateText.setText(""+items.get(position).getDefplandate().toString());
		holder.maintainOrgText.setText(""+items.get(position).getDefCompany().toString());
		// The period view gets the def miles and the bus miles view gets the planned miles. The
		// view held as defPreMilesText, looked up under baoyang_statusnm, gets the previous miles.
		holder.defendPeriodText.setText(""+items.get(position).getDefMiles());
		holder.busMilesText.setText(""+items.get(position).getDefplanMiles());
		holder.defPreMilesText.setText(""+items.get(position).getDefPreMiles());
		holder.recordStatusText.setText(""+items.get(position).getRecordStatus());
		// The view held as memosText displays the route id.
		holder.memosText.setText(""+items.get(position).getRouteID().toString());

		
		return convertView;
	}

}
