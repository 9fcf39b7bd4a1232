/*
 * List adapter for the target day detail screen. Each row shows one TargetDayBean's name with its
 * unit, its tongbi and real-data sums, and a horizontal strip of per-organisation real-data values
 * inside its own MyHScrollView. When a row view is first inflated, the header's scroll view is
 * given an HScrollSyncListener that scrolls that row to the header's offsets. Each holder created
 * this way is kept in viewHolders.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.model.TargetDayBean;
import com.zalmevik.qdbusoffice.model.TargetDayItemBean;
import com.zalmevik.qdbusoffice.util.DensityUtil;
import com.zalmevik.qdbusoffice.view.MyHScrollView;

import java.util.ArrayList;
import java.util.List;

public  class TargetDayDetailAdapter extends BaseAdapter {

    final TargetDayDetailActivity activity;

    /**
     * Holders are added only when a new view is inflated, so this list grows with the number of
     * row views created, not with the positions shown.
     */
    public List<TargetDayViewHolder> viewHolders = new ArrayList<TargetDayViewHolder>();
    int layoutId;
    LayoutInflater inflater;
    List<TargetDayBean> items;
    public TargetDayDetailAdapter(TargetDayDetailActivity activity, Context context, int layoutId,
        List data){
        this.activity = activity;
        this.layoutId=layoutId;
        inflater=LayoutInflater.from(context);
        // data is a raw List stored as List<TargetDayBean>; the loader passes activity.dayBeans.
        this.items =data;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final TargetDayViewHolder holder;
        // convertView is null when no recycled row is available; a recycled row brings its holder
        // back through its tag.
        if (convertView == null) {
            synchronized (activity) {
                convertView = inflater.inflate(layoutId,
                        null);

                holder = new TargetDayViewHolder(this);
                MyHScrollView scrollView1 = (MyHScrollView) convertView
                        .findViewById(R.id.horizontalScrollView1);
                holder.scrollView=scrollView1;
                holder.itemsLayout=(LinearLayout) convertView
                        .findViewById(R.id.lin_org2);
                holder.nameView=(TextView) convertView
                        .findViewById(R.id.textView1);
                holder.tongbiView=(TextView) convertView
                        .findViewById(R.id.textView2);
                holder.realDataView=(TextView) convertView
                        .findViewById(R.id.textView3);

                // The header's scroll view has the same id as the row's but is looked up inside
                // activity.headLayout, so headLayout must be set before the first getView.
                MyHScrollView headSrcrollView = (MyHScrollView) activity.headLayout
                        .findViewById(R.id.horizontalScrollView1);
                headSrcrollView.setScrollListener(new HScrollSyncListener(this,scrollView1));

                convertView.setTag(holder);
                viewHolders.add(holder);
            }
        } else {
            holder = (TargetDayViewHolder) convertView.getTag();
        }
        // A name X with unit Y is shown as "X(Y)"; a null unit appears as the text "null".
        holder.nameView.setText(items.get(position).getREPORTITEMNAME()+"("+items.get(position).getREPORTITEMUNIT()+")");
        holder.tongbiView.setText(items.get(position).getSumOrgtongbi());
        holder.realDataView.setText(items.get(position).getSumOrgrealdata());

        // A recycled row still holds the previous position's cells, so the strip is emptied before
        // this position's values are added.
        holder.itemsLayout.removeAllViews();
        List<TargetDayItemBean> orgdata = items.get(position).getOrgdata();
        // A null or empty orgdata leaves the strip empty.
        if(orgdata!=null && orgdata.size()>0){
            for(int j=0;j<orgdata.size();j++){
                LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                LayoutParams lineparams = new LayoutParams(1,  LayoutParams.MATCH_PARENT);
                // Each value cell is 110 dp wide with 5 dp left and right margins, so a row with
                // three organisations needs 3 * 120 = 360 dp of scroll width.
                LayoutParams layoutParams2 = new LayoutParams(DensityUtil.dpToPx(activity,110), LayoutParams.WRAP_CONTENT);
                layoutParams2.setMargins(DensityUtil.dpToPx(activity,5), 0, DensityUtil.dpToPx(activity,5), 0);// 4个参数按顺序分别是左上右下
                lineparams.gravity=Gravity.CENTER_HORIZONTAL;
                lineparams.gravity = Gravity.CENTER_HORIZONTAL;
                layoutParams.setMargins(0, 0, 0, 0);// 4个参数按顺序分别是左上右下

                TextView textView = new TextView(activity);
                // Prefixing "" turns the value into its string form, whatever its type.
                textView.setText(""+orgdata.get(j).getRealdata());
                textView.setTextAppearance(activity, android.R.style.TextAppearance_Medium);//设置大小

                holder.itemsLayout.addView(textView, layoutParams2);
            }
        }
        return convertView;
    }

}
