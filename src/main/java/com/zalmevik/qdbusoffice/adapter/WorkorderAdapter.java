/*
 * Shows one work order row per WorkorderInfo, with fourteen fields taken from its getters: mend
 * type, care type, level, bus name, status, create type, org name, the report, come-in and finish
 * dates, fact cost, check view, notes and order number. A new row is inflated, and its text views
 * are cached in a WorkorderViewHolder tag. Recycled rows reuse the holder and only rewrite the
 * texts. Row ids equal positions, and the caller's list is read directly.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.model.WorkorderInfo;

import java.util.List;

public class WorkorderAdapter extends BaseAdapter {
	
	private List<WorkorderInfo> items;
	private LayoutInflater inflater;
	Context context=null;
	
	 public WorkorderAdapter(Context context, List<WorkorderInfo> items) {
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
		WorkorderViewHolder holder;
		
		if (convertView == null) {
			
			convertView = inflater.inflate(R.layout.maintanceselperson_item, null);
			holder = new WorkorderViewHolder();
			
			holder.busNameText=(TextView)convertView.findViewById(R.id.maintance_busname);
			holder.statusText=(TextView)convertView.findViewById(R.id.maintance_status);
			holder.createTypeText=(TextView)convertView.findViewById(R.id.maintance_createtype);
			holder.orgNameText=(TextView)convertView.findViewById(R.id.maintance_orgname);
			holder.reportDateText=(TextView)convertView.findViewById(R.id.maintance_reportdate);
			holder.comeInDateText=(TextView)convertView.findViewById(R.id.maintance_Comeindate);
			holder.finishDateText=(TextView)convertView.findViewById(R.id.maintance_finishdate);
			holder.factCostText=(TextView)convertView.findViewById(R.id.maintance_factcost);
			holder.checkViewText=(TextView)convertView.findViewById(R.id.maintance_checkview);
			holder.notesText=(TextView)convertView.findViewById(R.id.maintance_notes);
			holder.repairTypeText=(TextView)convertView.findViewById(R.id.maintance_weixiulx);
			holder.maintainTypeText=(TextView)convertView.findViewById(R.id.maintance_baoyanglx);
			holder.levelText=(TextView)convertView.findViewById(R.id.maintance_jibie);
			holder.orderNoText=(TextView)convertView.findViewById(R.id.maintance_gongdan);
			
			convertView.setTag(holder);
		} else {
			holder = (WorkorderViewHolder) convertView.getTag();
		}
		// Values are concatenated with "", so setText always receives a String, and a null getter
		// result is shown as the word "null".
		holder.repairTypeText.setText(""+items.get(position).getMendtype());
		holder.maintainTypeText.setText(""+items.get(position).getCaretype());
		holder.levelText.setText(""+items.get(position).getLevel());
		holder.busNameText.setText(""+items.get(position).getBusname());
		// Status is blanked when it is null, the text "null" or empty, so such rows never show the
		// word. The null test comes first, because calling equals on a null status would throw.
		// For example, a status of "null" displays nothing, while "done" is shown as is.
		if(items.get(position).getStatus()==null||items.get(position).getStatus().equals("null")||items.get(position).getStatus().equals(""))
		{
			// An empty string must be written explicitly, because a recycled row would otherwise
			// keep the previous row's status.
			holder.statusText.setText("");
		}
		else
		{
			holder.statusText.setText(""+items.get(position).getStatus());
		}
		holder.createTypeText.setText(""+items.get(position).getCreatetype());
		holder.orgNameText.setText(""+items.get(position).getOrgname());
		holder.reportDateText.setText(""+items.get(position).getReportdate());
		holder.comeInDateText.setText(""+items.get(position).getComeindate());
		holder.finishDateText.setText(""+items.get(position).getFinishdate());
		holder.factCostText.setText(""+items.get(position).getFactcost());
		holder.checkViewText.setText(""+items.get(position).getCheckview());
		holder.notesText.setText(""+items.get(position).getNotes());
		holder.orderNoText.setText(""+items.get(position).getOrderNo());
		
		
		return convertView;
	}

}
