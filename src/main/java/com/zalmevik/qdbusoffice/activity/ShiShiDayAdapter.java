/*
 * Adapts the TargetDayBean list to the live detail ListView. Each row shows the item name with its
 * unit, the getSumOrgtongbi and getSumOrgrealdata values, and one text cell per organization. Rows
 * are reused through a ShiShiViewHolder in the view tag, and each newly inflated row's scroll view
 * is hooked to the header scroll view through a ShiShiScrollCallback.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.model.TargetDayBean;
import com.zalmevik.qdbusoffice.model.TargetDayItemBean;
import com.zalmevik.qdbusoffice.util.DensityUtil;
import com.zalmevik.qdbusoffice.view.DateSelectedListener;
import com.zalmevik.qdbusoffice.view.MyHScrollView;

import java.util.ArrayList;
import java.util.List;

//自定义数据显示适配类继承BaseAdapter
public class ShiShiDayAdapter extends BaseAdapter {
	final TargetShiShiDetailActivity activity;
	/**
	 * Gets one holder per inflated row and is never trimmed here.
	 */
	public List<ShiShiViewHolder> holders = new ArrayList<ShiShiViewHolder>();
	List<TargetDayBean> beans;
	LayoutInflater inflater;
	// 自定义布局
	int layoutId;

	/**
	 * context only provides the inflater. The list is stored as given and must be non-null, since
	 * getCount reads its size.
	 */
	public ShiShiDayAdapter(TargetShiShiDetailActivity targetshishidetailactivity, Context context, int i, List list) {
		activity = targetshishidetailactivity;
		layoutId = i;
		inflater = LayoutInflater.from(context);
		beans = list;

	}

	@Override
	public int getCount() {
		return beans.size();
	}

	@Override
	public Object getItem(int position) {
		return beans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	// 使用ShiShiViewHolder保存到View的标签中
	public View getView(int position, View convertView, ViewGroup parent) {
		ShiShiViewHolder holder = null;
		// Only a fresh row gets its views looked up and its scroll callback registered; a recycled
		// row takes its holder from the view tag.
		if (convertView == null) {
			synchronized (activity) {
				convertView = inflater.inflate(layoutId, null);
				holder = new ShiShiViewHolder(this);
				MyHScrollView rowScrollView = (MyHScrollView) convertView.findViewById(R.id.horizontalScrollView1);
				holder.scrollView = rowScrollView;
				holder.orgContainer = (LinearLayout) convertView.findViewById(R.id.lin_org2);
				holder.nameView = (TextView) convertView.findViewById(R.id.textView1);
				holder.ratioView = (TextView) convertView.findViewById(R.id.textView2);
				holder.realView = (TextView) convertView.findViewById(R.id.textView3);

				// This id lookup runs in headLayout, so it finds the header's scroll view rather
				// than the row's.
				MyHScrollView myHScrollView = (MyHScrollView) activity.headLayout
						.findViewById(R.id.horizontalScrollView1);
				DateSelectedListener listener = new ShiShiScrollCallback(this, rowScrollView);
				myHScrollView.setScrollListener(listener);

				convertView.setTag(holder);
				holders.add(holder);
			}
		} else {
			holder = (ShiShiViewHolder) convertView.getTag();
		}
		// Name and unit are joined as name(unit), so a name A with unit B shows as A(B).
		holder.nameView.setText((new StringBuilder()).append(beans.get(position).getREPORTITEMNAME()).append("(")
				.append(beans.get(position).getREPORTITEMUNIT()).append(")").toString());
		holder.ratioView.setText(beans.get(position).getSumOrgtongbi());
		holder.realView.setText(beans.get(position).getSumOrgrealdata());
		// A recycled row still holds the previous bean's cells, so the container is emptied before
		// the new ones are added.
		holder.orgContainer.removeAllViews();
		List<TargetDayItemBean> dataBeans = beans.get(position).getOrgdata();
		// A null or empty org list leaves the row with no organization cells.
		if(dataBeans != null && dataBeans.size() > 0){
			for(int h=0;h<dataBeans.size();h++){
				LinearLayout.LayoutParams linLayoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				LinearLayout.LayoutParams lineLayoutParams = new LinearLayout.LayoutParams(
						1,
						LinearLayout.LayoutParams.FILL_PARENT);
				// Only textLayoutParams is used: each cell is 80dp wide with 5dp left and right
				// margins, converted to pixels by DensityUtil.
				LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(
						DensityUtil.dpToPx(activity, 80.0F),
						LinearLayout.LayoutParams.WRAP_CONTENT);
				textLayoutParams.setMargins(
						DensityUtil.dpToPx(activity, 5.0F), 0, DensityUtil.dpToPx(activity, 5.0F), 0);
				lineLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
				lineLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
				linLayoutParams.setMargins(0, 0, 0, 0);
				TextView cotent = new TextView(activity);
				// Concatenating with an empty string turns the value into text, whatever its type.
				cotent.setText(""+dataBeans.get(h).getRealdata());
				cotent.setTextAppearance(activity,
						android.R.style.TextAppearance_Medium);
				holder.orgContainer.addView(cotent, textLayoutParams);
			}
		}
		
		return convertView;
	}
}
