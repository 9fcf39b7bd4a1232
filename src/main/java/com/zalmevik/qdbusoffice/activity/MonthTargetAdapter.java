/*
 * Adapts the parsed TargetMonthBean list to the month detail ListView, one row per bean showing
 * the item name and nine plan, actual and rate figures. Rows are inflated once and then reused
 * through a MonthViewHolder kept in the view tag. Each newly inflated row's scroll view is hooked
 * to the activity's header scroll view through a MonthScrollCallback, and every holder created is
 * also kept in the public holders list.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.model.TargetMonthBean;
import com.zalmevik.qdbusoffice.view.DateSelectedListener;
import com.zalmevik.qdbusoffice.view.MyHScrollView;

import java.util.ArrayList;
import java.util.List;

//自定义数据显示适配类继承BaseAdapter
public class MonthTargetAdapter extends BaseAdapter {
	final TargetMonthDetailActivity activity;
	/**
	 * Grows by one for each inflated row and is never trimmed here; recycled rows reuse existing
	 * entries.
	 */
	public List<MonthViewHolder> holders = new ArrayList<MonthViewHolder>();
	List<TargetMonthBean> beans;
	LayoutInflater inflater;
	// 自定义布局
	int layoutId;

	/**
	 * The activity supplies the header view, and context is used only to get the inflater. The
	 * list is kept as given and must not be null, since getCount reads its size.
	 */
	public MonthTargetAdapter(TargetMonthDetailActivity targetmonthdetailactivity, Context context, int i, List list) {
		activity = targetmonthdetailactivity;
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
		// The row position doubles as the id, so an id follows the position rather than the bean.
		return position;
	}

	@Override
	// 使用ViewHolder保存到View的标签中
	public View getView(int position, View convertView, ViewGroup parent) {
		MonthViewHolder holder = null;
		// A null convertView means there is no row to recycle, so the layout is inflated and all
		// views are looked up once and stored in the holder; later binds then skip findViewById.
		if (convertView == null) {
			synchronized (activity) {
				convertView = inflater.inflate(layoutId, null);
				holder = new MonthViewHolder(this);
				MyHScrollView rowScrollView = (MyHScrollView) convertView.findViewById(R.id.horizontalScrollView1);
				holder.scrollView = rowScrollView;
				holder.nameView = (TextView) convertView.findViewById(R.id.textView1);
				holder.curMonthPlanView = (TextView) convertView.findViewById(R.id.textView2);
				holder.curMonthRealView = (TextView) convertView.findViewById(R.id.textView3);
				holder.curMonthFinishRateView = (TextView) convertView.findViewById(R.id.textView4);
				holder.curMonthLastRateView = (TextView) convertView.findViewById(R.id.textView5);
				holder.prerealView = (TextView) convertView.findViewById(R.id.textView6);
				holder.totalPlanView = (TextView) convertView.findViewById(R.id.textView7);
				holder.totalRealView = (TextView) convertView.findViewById(R.id.textView8);
				holder.totalFinishRateView = (TextView) convertView.findViewById(R.id.textView9);
				holder.totalLastRateView = (TextView) convertView.findViewById(R.id.textView10);

				// The header and each row use the same id, horizontalScrollView1, but this lookup
				// runs in headLayout and so returns the header's view. The callback then moves
				// this row's scroll view to the header's position.
				MyHScrollView myHScrollView = (MyHScrollView) activity.headLayout
						.findViewById(R.id.horizontalScrollView1);
				DateSelectedListener listener = new MonthScrollCallback(this, rowScrollView);
				myHScrollView.setScrollListener(listener);

				convertView.setTag(holder);
				holders.add(holder);
			}
		} else {
			holder = (MonthViewHolder) convertView.getTag();
		}
		// Binding runs for both new and recycled rows and overwrites every field with the bean at
		// this position; numbers are turned into text with StringBuilder.append.
		holder.nameView.setText(beans.get(position).getREPORTITEMNAME());
		holder.curMonthPlanView.setText((new StringBuilder()).append(beans.get(position).getCurMonthPlan()).toString());
		holder.curMonthRealView.setText((new StringBuilder()).append(beans.get(position).getCurMonthReal()).toString());
		holder.curMonthFinishRateView.setText((new StringBuilder()).append(beans.get(position).getCurMonthFinishRate()).toString());
		holder.curMonthLastRateView.setText((new StringBuilder()).append(beans.get(position).getCurMonthLastRate()).toString());
		holder.prerealView.setText((new StringBuilder()).append(beans.get(position).getPrereal()).toString());
		holder.totalPlanView.setText((new StringBuilder()).append(beans.get(position).getTotalPlan()).toString());
		holder.totalRealView.setText((new StringBuilder()).append(beans.get(position).getTotalReal()).toString());
		holder.totalFinishRateView.setText((new StringBuilder()).append(beans.get(position).getTotalFinishRate()).toString());
		holder.totalLastRateView.setText((new StringBuilder()).append(beans.get(position).getTotalLastRate()).toString());
		return convertView;
	}
}
