/*
 * Shows a list of Arrange records as rows of the arrange_list_item layout, with one shared date
 * string stamped on every row. The constructor keeps the list and the date, and takes a layout
 * inflater from the Context. When no recycled view is passed in, getView inflates a row and finds
 * its ten text views once, keeping them in an ArrangeViewHolder stored as the view's tag. On every
 * call it fills those views from the record at that position. Each value except the employee id
 * gets a fixed Chinese label prefix.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.model.Arrange;

import java.util.List;

public class ArrangeAdapter extends BaseAdapter {

	Context context = null;
	/**
	 * The same date is shown on every row; it does not come from any Arrange record.
	 */
	private String date="";
	private List<Arrange> arranges;
	private LayoutInflater inflater;
	
	public ArrangeAdapter(Context context,
			List<Arrange> arranges,String date) {
		super();
		this.arranges = arranges;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		this.date=date;
	}

	@Override
	public int getCount() {
		return arranges.size();
	}

	@Override
	public Object getItem(int position) {
		return arranges.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ArrangeViewHolder holder;
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.arrange_list_item, null);
			holder= new ArrangeViewHolder();
			try{
				holder.date=(TextView) convertView.findViewById(R.id.tv_date);
				holder.firstLeaveTime=(TextView) convertView.findViewById(R.id.tv_Firstleavetime);
				holder.routeName=(TextView) convertView.findViewById(R.id.tv_Routename);
				holder.offWorkTime=(TextView) convertView.findViewById(R.id.tv_OffWorktime);
				holder.onWorkTime=(TextView) convertView.findViewById(R.id.tv_OnWorktime);
				holder.busName=(TextView) convertView.findViewById(R.id.tv_Busname);
				holder.empName=(TextView) convertView.findViewById(R.id.tv_Empname);
				holder.id=(TextView) convertView.findViewById(R.id.tv_Id);
				holder.seqSum=(TextView) convertView.findViewById(R.id.tv_SeqSum);
				holder.shiftNum=(TextView) convertView.findViewById(R.id.tv_ShiftNum);;
			}catch(Exception e){
				
			}
			
			
			convertView.setTag(holder);
		}else{
			holder= (ArrangeViewHolder) convertView.getTag();
		}
		
			
		// Every field is rewritten on each call because a recycled view still shows the previous
		// row's values.
		holder.date.setText("日期: "+date);
		holder.firstLeaveTime.setText("首发时间: "+arranges.get(position).getFirstleavetime());
		holder.busName.setText("车辆: "+arranges.get(position).getBusname());
		holder.offWorkTime.setText("下班时间: "+arranges.get(position).getOffWorktime());
		// The id view gets the raw employee id with no label prefix.
		holder.id.setText(arranges.get(position).getEmpid());
		holder.onWorkTime.setText("上班时间: "+arranges.get(position).getOnWorktime());
		holder.empName.setText("员工姓名: "+arranges.get(position).getEmpname());
		holder.routeName.setText("线路: "+arranges.get(position).getRoutename());
		holder.seqSum.setText("车次: "+arranges.get(position).getSeqSum());
		holder.shiftNum.setText("班次: "+arranges.get(position).getShiftnum());
		return convertView;
	}

}
