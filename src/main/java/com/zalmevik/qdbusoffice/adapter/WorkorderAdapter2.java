/*
 * Lists BZWorkorderInfo records in the workorder_item layout, thirteen text fields per row. The
 * fields cover bus, status, creation type, organisation, dates, cost, check view, notes, repair
 * type, maintenance type and level. When no recycled view is supplied, getView inflates a row and
 * caches the thirteen views in a WorkorderViewHolder2 kept as the view's tag. On every call it
 * rebinds all of them from the record at that position. Every field except status is prefixed with
 * an empty string, so a null getter result shows as the text "null".
 */
package com.zalmevik.qdbusoffice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.model.BZWorkorderInfo;

import java.util.List;

public class WorkorderAdapter2 extends BaseAdapter {

	Context context = null;
	private List<BZWorkorderInfo> workorders;
	private LayoutInflater inflater;
	
	public WorkorderAdapter2(Context context,
			List<BZWorkorderInfo> workorders) {
		super();
		this.workorders = workorders;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
	}

	@Override
	public int getCount() {
		return workorders.size();
	}

	@Override
	public Object getItem(int position) {
		return workorders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WorkorderViewHolder2 holder;
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.workorder_item, null);
			holder= new WorkorderViewHolder2();
			holder.busName=(TextView) convertView.findViewById(R.id.maintance_busname);
			holder.status=(TextView) convertView.findViewById(R.id.maintance_status);
			holder.createType=(TextView) convertView.findViewById(R.id.maintance_createtype);
			holder.orgName=(TextView) convertView.findViewById(R.id.maintance_orgname);
			holder.reportDate=(TextView) convertView.findViewById(R.id.maintance_reportdate);
			holder.comeInDate=(TextView) convertView.findViewById(R.id.maintance_Comeindate);
			holder.finishDate=(TextView) convertView.findViewById(R.id.maintance_finishdate);
			holder.factCost=(TextView) convertView.findViewById(R.id.maintance_factcost);
			holder.checkView=(TextView) convertView.findViewById(R.id.maintance_checkview);
			holder.notes=(TextView) convertView.findViewById(R.id.maintance_notes);
			holder.weixiuLx=(TextView) convertView.findViewById(R.id.maintance_weixiulx);
			holder.baoyangLx=(TextView) convertView.findViewById(R.id.maintance_baoyanglx);
			holder.jibie=(TextView) convertView.findViewById(R.id.maintance_jibie);
			
			convertView.setTag(holder);
		}else{
			holder= (WorkorderViewHolder2) convertView.getTag();
		}
			
		// Concatenating with "" turns any value, including null or a number, into a String, so
		// setText never gets null and never takes a number as a resource id.
		holder.weixiuLx.setText(""+workorders.get(position).getMendtype());
		holder.baoyangLx.setText(""+workorders.get(position).getCaretype());
		holder.jibie.setText(""+workorders.get(position).getLevel());
		holder.busName.setText(""+workorders.get(position).getBusname());
		// Status alone is blanked when it is null, the literal text "null", or empty; for example,
		// a record whose status came through as "null" shows an empty field instead of that word.
		if(workorders.get(position).getStatus()==null||workorders.get(position).getStatus().equals("null")||workorders.get(position).getStatus().equals("")){
			holder.status.setText("");
		}else{
			holder.status.setText(""+workorders.get(position).getStatus());
		}
		
		holder.createType.setText(""+workorders.get(position).getCreatetype());
		holder.orgName.setText(""+workorders.get(position).getOrgname());
		holder.reportDate.setText(""+workorders.get(position).getReportdate());
		holder.comeInDate.setText(""+workorders.get(position).getComeindate());
		holder.finishDate.setText(""+workorders.get(position).getFinishdate());
		holder.factCost.setText(""+workorders.get(position).getFactcost());
		holder.checkView.setText(""+workorders.get(position).getCheckview());
		holder.notes.setText(""+workorders.get(position).getNotes());
		return convertView;
	}

}
