/*
 * Shows one row per DisplanInfoModel with planned and finished totals, a vehicle number and three
 * fields shown with a percent sign. getView inflates revenue_daily_item for a new row and caches
 * its twelve text views in a RevenueDailyViewHolder tag; recycled rows reuse that holder. Numeric
 * totals go through one shared DecimalFormat, while the name and vehicle number are shown as plain
 * text.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.model.DisplanInfoModel;

import java.text.DecimalFormat;
import java.util.List;

public class RevenueDailyAdapter extends BaseAdapter {
	Context context = null;

	/**
	 * Kept by reference; positions index it directly, and getItemId returns the position.
	 */
	private List<DisplanInfoModel> items;
	private LayoutInflater inflater;

	/**
	 * Constructor
	 * 
	 * @param context
	 * @param items
	 */
	public RevenueDailyAdapter(Context context, List<DisplanInfoModel> items) {
		this.items = items;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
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

	/**
	 * Pattern with at least one integer digit, no grouping and exactly two decimals: 3 becomes
	 * 3.00, 12.5 becomes 12.50 and 1234.567 becomes 1234.57. One instance serves every row of this
	 * adapter.
	 */
	private DecimalFormat decimalFormat = new DecimalFormat("######0.00");
	
	public View getView(int position, View convertView, ViewGroup parent) {
		RevenueDailyViewHolder holder = null;

		// Views are looked up once per inflated row; the holder stored as the tag is what later
		// calls with this view reuse.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.revenue_daily_item, null);
			holder = new RevenueDailyViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.op_jb);//线路名称
			holder.milePlanSumView = (TextView) convertView.findViewById(R.id.txt_MilePlanSum2);// 里程
			holder.seqPlanSumView = (TextView) convertView.findViewById(R.id.txt_SeqPlanSum2);// 车次
			holder.mileFinishSumView = (TextView) convertView.findViewById(R.id.txt_MileFinishSum2);// 经营
			holder.seqFinishSumView = (TextView) convertView.findViewById(R.id.txt_SeqFinishSum2);// 营运车次
			holder.nonSeqMileFinishSumView = (TextView) convertView.findViewById(R.id.txt_NonSeqMileFinishSum2);// 非营运

			holder.vehicleNumberView = (TextView) convertView.findViewById(R.id.txt_vehicleNumber);// 车辆编号
			holder.seqCompletionRateView = (TextView) convertView.findViewById(R.id.txt_checiwanchenglv);// 车次完成率

			holder.morningPeakView = (TextView) convertView.findViewById(R.id.txt_zaogaofengchuche);// 早高峰出车
			holder.eveningPeakView = (TextView) convertView.findViewById(R.id.txt_wangaofengchuche);// 晚高峰出车
			holder.operatingSeqView = (TextView) convertView.findViewById(R.id.txt_yingyuncheci);// 运营车次
			holder.nonOperatingSeqView = (TextView) convertView.findViewById(R.id.txt_feiyingyuncheci);// 非营运车次
			convertView.setTag(holder);
		} else {
			holder = (RevenueDailyViewHolder) convertView.getTag();
		}

		


		holder.nameView.setText(new StringBuilder(String.valueOf(items.get(position).getName())).toString());
		// Every value passed through decimalFormat shows two decimals, including the sequence sums
		// and the operating and non-operating values, so 8 shows as 8.00.
		holder.milePlanSumView.setText(new StringBuilder(String.valueOf(decimalFormat.format(items.get(position).getMilePlanSum()))).toString());
		holder.seqPlanSumView.setText(new StringBuilder(String.valueOf(decimalFormat.format(items.get(position).getSeqPlanSum()))).toString());
		holder.mileFinishSumView.setText(new StringBuilder(String.valueOf(decimalFormat.format(items.get(position).getMileFinishSum()))).toString());
		
		
		holder.seqFinishSumView.setText(new StringBuilder(String.valueOf(decimalFormat.format(items.get(position).getSeqFinishSum()))).toString());
		holder.nonSeqMileFinishSumView.setText(new StringBuilder(String.valueOf(decimalFormat.format(items.get(position).getNonSeqMileFinishSum()))).toString());
		holder.operatingSeqView.setText(new StringBuilder(String.valueOf(decimalFormat.format(items.get(position).getYYSeq()))).toString());
		holder.nonOperatingSeqView.setText(new StringBuilder(String.valueOf(decimalFormat.format(items.get(position).getFYYSeq()))).toString());

		// If the getter returns a null reference, String.valueOf shows it as the text null instead
		// of throwing.
		holder.vehicleNumberView.setText(new StringBuilder(String.valueOf(items.get(position).getVehicleNumber())).toString());
		
		// A non-null, non-empty rate gets a percent sign appended, so 95 shows as 95%. Otherwise
		// the text is cleared explicitly, because a recycled row would still show the previous
		// row's value.
		if(items.get(position).getSeqCompletionRate()!=null&&!items.get(position).getSeqCompletionRate().equals("")){
			holder.seqCompletionRateView.setText(new StringBuilder(String.valueOf(items.get(position).getSeqCompletionRate())).append("%").toString());
		}else{
			holder.seqCompletionRateView.setText("");
		}
		
		
		
		// The morning and evening peak values follow the same rule as the completion rate: suffix
		// % when present, blank otherwise.
		if(items.get(position).getMorningPeak()!=null&&!items.get(position).getMorningPeak().equals("")){
			holder.morningPeakView.setText(new StringBuilder(String.valueOf(items.get(position).getMorningPeak())).append("%").toString());
		}else{
			holder.morningPeakView.setText("");
		}
		
		if(items.get(position).getEveingPeak()!=null&&!items.get(position).getEveingPeak().equals("")){
			holder.eveningPeakView.setText(new StringBuilder(String.valueOf(items.get(position).getEveingPeak())).append("%").toString());
		}else{
			holder.eveningPeakView.setText("");
		}
		
		
		return convertView;

	}

}
