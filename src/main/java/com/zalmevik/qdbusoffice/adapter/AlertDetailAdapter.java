/*
 * Binds a list of AlertDetail records to alertdetail_item rows, each field prefixed with its
 * Chinese label. Rows are inflated once and their five TextViews are cached in an
 * AlertDetailViewHolder on the row's tag, so a recycled row only has its texts reset.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.model.AlertDetail;

import java.util.List;

/**
 * 车辆违规详细信息的适配器: per alert the bus, type, time, route and driver.
 */
public class AlertDetailAdapter extends BaseAdapter {
	Context context = null;
	private List<AlertDetail> items;
	private LayoutInflater inflater;

	public AlertDetailAdapter(Context context, List<AlertDetail> items) {
		this.items = items;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		// The id is just the position, so it changes whenever the list is reordered.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		AlertDetailViewHolder holder;
		if (convertView == null) {
			// Inflated without a parent, so the layout parameters of the row's XML root are not
			// applied.
			convertView = inflater.inflate(R.layout.alertdetail_item, null);
			holder = new AlertDetailViewHolder();
			holder.busName = (TextView) convertView.findViewById(R.id.tv_busName);
			holder.alertType = (TextView) convertView.findViewById(R.id.tv_alertType);
			holder.alertTime = (TextView) convertView.findViewById(R.id.tv_alertTime);
			holder.routeName = (TextView) convertView.findViewById(R.id.tv_routeName);
			holder.driver = (TextView) convertView.findViewById(R.id.tv_driver);
			convertView.setTag(holder);
		} else {
			holder = (AlertDetailViewHolder) convertView.getTag();
		}
		AlertDetail alert = items.get(position);
		// Each label is joined to the raw getter value, so a null field shows the word null after
		// its label, as in 车号:null.
		holder.busName.setText("车号:" + alert.getBusname());
		holder.alertType.setText("违规类型:" + alert.getAlertType());
		holder.alertTime.setText("时间:" + alert.getAlertTime());
		holder.routeName.setText("线路:" + alert.getRouteName());
		holder.driver.setText("驾驶员:" + alert.getDriver());
		return convertView;
	}
}
