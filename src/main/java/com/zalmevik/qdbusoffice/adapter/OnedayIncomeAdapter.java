/*
 * Renders OnedayIncomeInfo records as onedayincomesituationdetail_item rows. All ten views are
 * looked up once per inflated row into an OnedayIncomeViewHolder tag, and every one is rewritten
 * on each bind. Both income amounts pass through a single two-decimal DecimalFormat owned by the
 * adapter. Ticket counts, driver id, attendant and route are shown through String.valueOf.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.model.OnedayIncomeInfo;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 单日收入情况的适配器类
 */
public class OnedayIncomeAdapter extends BaseAdapter {
	Context context = null;
	private List<OnedayIncomeInfo> items;
	private LayoutInflater inflater;

	// 此处，设置数字格式化形式
	private DecimalFormat format = new DecimalFormat("0.00");

	public OnedayIncomeAdapter(Context context, List<OnedayIncomeInfo> items) {
		this.items = items;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is its position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OnedayIncomeViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.onedayincomesituationdetail_item, null);
			holder = new OnedayIncomeViewHolder();
			holder.driverId = (TextView) convertView.findViewById(R.id.onedayincome_driverid);
			holder.busName = (TextView) convertView.findViewById(R.id.onedayincome_busname);
			holder.runDate = (TextView) convertView.findViewById(R.id.onedayincome_date);
			holder.generalIncome = (TextView) convertView.findViewById(R.id.onedayincome_putong);
			holder.generalTicketNum = (TextView) convertView.findViewById(R.id.onedayincome_ptyunliang);
			holder.icIncome = (TextView) convertView.findViewById(R.id.onedayincome_ICshouru);
			holder.icTicketNum = (TextView) convertView.findViewById(R.id.onedayincome_ICyunliang);
			holder.freeIcTicketNum = (TextView) convertView.findViewById(R.id.onedayincome_mfICyunliang);
			holder.attendant = (TextView) convertView.findViewById(R.id.onedayincome_chengwuyuan);
			holder.route = (TextView) convertView.findViewById(R.id.onedayincome_xianlu);

			convertView.setTag(holder);

		} else {
			// A recycled row already carries its holder, so the ten findViewById lookups are
			// skipped.
			holder = (OnedayIncomeViewHolder) convertView.getTag();
		}
		// Prepending "" makes a null bus name or date show as "null" instead of throwing.
		holder.busName.setText("" + items.get(position).getBusname());
		holder.runDate.setText("" + items.get(position).getRundate());
		// The "0.00" pattern always prints two decimals and at least one integer digit: 5 shows as
		// 5.00 and 0.5 as 0.50. 3.456 rounds to 3.46 under DecimalFormat's default HALF_EVEN
		// rounding.
		holder.generalIncome.setText(new StringBuilder(String.valueOf(format.format(items.get(position).getGeneralIncome()))).toString());
		holder.generalTicketNum.setText(new StringBuilder(String.valueOf(items.get(position).getGeneralTicketNum())).toString());
		// IC card income goes through the same two-decimal pattern as general income.
		holder.icIncome.setText(new StringBuilder(String.valueOf(format.format(items.get(position).getIClIncome()))).toString());
		// Counts are shown as plain numbers, with no decimal formatting.
		holder.icTicketNum.setText(new StringBuilder(String.valueOf(items.get(position).getICTicketNum())).toString());
		holder.freeIcTicketNum.setText(new StringBuilder(String.valueOf(items.get(position).getFreeICTicketNum())).toString());
		holder.driverId.setText(new StringBuilder(String.valueOf(items.get(position).getDriverID())).toString());
		holder.attendant.setText(new StringBuilder(String.valueOf(items.get(position).getAttendant())).toString());
		holder.route.setText(new StringBuilder(String.valueOf(items.get(position).getRouteid())).toString());
		return convertView;
	}
}
