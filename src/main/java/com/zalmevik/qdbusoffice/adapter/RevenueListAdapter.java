/*
 * Lists DisplanDetail entries, one row per entry, with route, bus, driver, shift and sequence
 * numbers, planned and actual times, station names, finish state and an on-time marker. getView
 * inflates revenue_list_item2 only for a new row and caches its eighteen text views in a
 * RevenueListViewHolder tag; recycled rows take the holder back. Plain fields go straight to text.
 * Stations, actual times and the on-time marker are filtered for null and for the literal text
 * null. The marker also sets colors through the stored context.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.model.DisplanDetail;

import java.util.List;

/**
 *营收管理 - 班次信息
 */
public class RevenueListAdapter extends BaseAdapter {
	/**
	 * Read by getView to resolve the red and zwdcol color resources for the on-time marker.
	 */
	Context context = null;
	
	private List<DisplanDetail> items;
	private LayoutInflater inflater;

	/*
	 * Constructor Context 属性必须设置
	 */
	public RevenueListAdapter(Context context, List<DisplanDetail> items) {
		this.items = items;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context= context;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	/**
	 * The position doubles as the id, so ids are not stable when the list is reordered.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		// Lookups happen once per inflated row; the tag on a recycled row already holds the views
		// from its earlier inflation.
		RevenueListViewHolder holder = null;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.revenue_list_item2, null);
			holder = new RevenueListViewHolder();
			holder.routeNameView = (TextView)convertView.findViewById(R.id.op_jb);//线路名称
			holder.busNameView = (TextView)convertView.findViewById(R.id.txt_Busname);// 车号
			holder.shiftNumView = (TextView)convertView.findViewById(R.id.txt_ShiftNum);// 班次分类号
			holder.seqNumView = (TextView)convertView.findViewById(R.id.txt_SeqNum);// 班次序号
			holder.recStateView = (TextView)convertView.findViewById(R.id.txt_Recstate);// 班次状态
			holder.mileView = (TextView)convertView.findViewById(R.id.txt_Mile);// 里程
			holder.displanIdView = (TextView)convertView.findViewById(R.id.txt_DisplanID);// 班次ID

			holder.isSentView = (TextView)convertView.findViewById(R.id.txt_ISSent);// 是否接收
			holder.isFinishedView = (TextView)convertView.findViewById(R.id.txt_IsFinished);// 完成状态
			holder.startStationView = (TextView)convertView.findViewById(R.id.txt_StartStation);// 发车站点
			holder.endStationView = (TextView)convertView.findViewById(R.id.txt_EndStaion);// 到达站点

			holder.leaveTimeView = (TextView)convertView.findViewById(R.id.txt_LeaveTime);// 计划发车时间
			holder.arriveTimeView = (TextView)convertView.findViewById(R.id.txt_ArriveTime);//计划到达时间 
			
			holder.realLeaveTimeView = (TextView)convertView.findViewById(R.id.tv_sjfachetime);// 实际发车时间
			holder.realArriveTimeView = (TextView)convertView.findViewById(R.id.tv_sjdaodatime);// 实际到达时间
			holder.onTimeView = (TextView)convertView.findViewById(R.id.tv_zwdian);// 正晚点标志
			
			holder.driverView = (TextView) convertView.findViewById(R.id.txt_driver);//司机名称
			holder.onTimeLabelView = (TextView) convertView.findViewById(R.id.zwd);
			convertView.setTag(holder);
		} else {
			holder = (RevenueListViewHolder) convertView.getTag();
		}

		// String.valueOf renders a null reference as the text null, so these plain fields never
		// throw but may show that word.
		holder.routeNameView.setText(new StringBuilder(String.valueOf(items.get(position).getRouteName())).toString());
		holder.busNameView.setText(new StringBuilder(String.valueOf(items.get(position).getBusname())).toString());
		holder.shiftNumView.setText(new StringBuilder(String.valueOf(items.get(position).getShiftNum())).toString());
		holder.seqNumView.setText(new StringBuilder(String.valueOf(items.get(position).getSeqNum())).toString());
		
		holder.recStateView.setText(new StringBuilder(String.valueOf(items.get(position).getRecstate())).toString());
		holder.mileView.setText(new StringBuilder(String.valueOf(items.get(position).getMile())).toString());
		holder.displanIdView.setText(new StringBuilder(String.valueOf(items.get(position).getDisplanID())).toString());
		holder.isSentView.setText(new StringBuilder(String.valueOf(items.get(position).getISSent())).toString());
		holder.driverView.setText(new StringBuilder(String.valueOf(items.get(position).getDriver())).toString());
	
		// Only a value of exactly 1 counts as finished; 0, 2 or any other value shows 未完成.
		if(items.get(position).getIsFinised()==1){
			holder.isFinishedView.setText("已完成");
		}else{
			holder.isFinishedView.setText("未完成");
		}
		
		
		// A station that is null or the four-letter text null is shown blank. The else branch is
		// needed so a recycled row does not keep the previous station.
		if (items.get(position).getStartStation() != null && !items.get(position).getStartStation().equals("null")) {
			holder.startStationView.setText(new StringBuilder(String.valueOf(items.get(position).getStartStation())).toString());
		}else {
			holder.startStationView.setText("");
		}
		
		if (items.get(position).getEndStaion() != null && !items.get(position).getEndStaion().equals("null")) {
			holder.endStationView.setText(new StringBuilder(String.valueOf(items.get(position).getEndStaion())).toString());
		}else {
			holder.endStationView.setText("");
		}
		
		holder.leaveTimeView.setText(new StringBuilder(String.valueOf(items.get(position).getLeaveTime())).toString());
		
		// Planned times are shown as given. The actual times below are blank when null, the text
		// null or empty, so an unrecorded time never leaves a stale or literal value.
		holder.arriveTimeView.setText(new StringBuilder(String.valueOf(items.get(position).getArriveTime())).toString());
		
		
		//实际发车时间
		if (items.get(position).getRealLeaveTime() != null && !items.get(position).getRealLeaveTime().equals("null")&&!"".equals(items.get(position).getRealLeaveTime())) {
			holder.realLeaveTimeView.setText(items.get(position).getRealLeaveTime());
		}else {
			holder.realLeaveTimeView.setText("");
		}
		//实际到达时间
		if (items.get(position).getRealArrivetTime() != null && !items.get(position).getRealArrivetTime().equals("null")&&!"".equals(items.get(position).getRealArrivetTime())) {
			holder.realArriveTimeView.setText(items.get(position).getRealArrivetTime());
		}else {
			holder.realArriveTimeView.setText("");
		}
		//正晚点
		if (items.get(position).getOnTime() != null && !items.get(position).getOnTime().equals("null")&&!"".equals(items.get(position).getOnTime())) {
			// The values 早点 and 晚点 both turn the value and its label red; any other non-blank
			// value, for example 正点, uses zwdcol.
			if(items.get(position).getOnTime().equals("早点")){

				holder.onTimeView.setText(items.get(position).getOnTime());
				holder.onTimeView.setTextColor(context.getResources().getColor(R.color.red));
				
				// onTimeLabelView never receives text here; only its color follows the value, so
				// the label matches it.
				holder.onTimeLabelView.setTextColor(context.getResources().getColor(R.color.red));
				
			}else if(items.get(position).getOnTime().equals("晚点")){

				holder.onTimeView.setText(items.get(position).getOnTime());
				holder.onTimeView.setTextColor(context.getResources().getColor(R.color.red));
				holder.onTimeLabelView.setTextColor(context.getResources().getColor(R.color.red));
				
				
			}else{

				holder.onTimeView.setText(items.get(position).getOnTime());
				holder.onTimeView.setTextColor(context.getResources().getColor(R.color.zwdcol));
				
				holder.onTimeLabelView.setTextColor(context.getResources().getColor(R.color.zwdcol));
				
			}
			
		}else {
			// The color is reset even when the text is blank, because a recycled row may still
			// carry red from a 早点 or 晚点 entry.
			holder.onTimeView.setText("");
			holder.onTimeView.setTextColor(context.getResources().getColor(R.color.zwdcol));
			
			holder.onTimeLabelView.setTextColor(context.getResources().getColor(R.color.zwdcol));
		}
		

		return convertView;
	}
}
