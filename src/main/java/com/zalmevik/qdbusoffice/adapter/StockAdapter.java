/*
 * Feeds a list of stock summaries into a list view, one row per entry. The adapter holds the same
 * list reference it is given, so count and items always reflect that list's current contents.
 * getView reuses recycled rows through a StockViewHolder kept in the row's tag, so the text views
 * are looked up only when a row is first inflated. It then fills the warehouse, material number,
 * material name, quantity and total for the requested position.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.model.StcokSum;

import java.util.List;

/**
 * 库存适配器
 * 
 * */
public class StockAdapter extends BaseAdapter{
	 /** 库存信息 */
    private List<StcokSum> stocks;

    /** 视图容器 */
    private LayoutInflater inflater;
    Context context = null;
    /**
     * 列表适配器构造方法
     * 
     * @param context
     *            应用程序上下文
     * @param users
     *            要显示的内容
     */
    public StockAdapter(Context context,List<StcokSum> users) {
    	

        // 绑定数据到本适配器
        this.stocks = users;

        // 容器初始化
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
           this.context = context;
    }


    @Override
    public int getCount() {
        // The list size is read on every call, so changes to the shared list appear after the view
        // refreshes.
        return stocks.size();
    }

    @Override
    public Object getItem(int position) {
        return stocks.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids shift when entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        /** 对视图进行优化 */
        StockViewHolder holder = null;
        if (convertView == null) {

            // 将列表容器指向布局文件
            convertView = inflater.inflate(R.layout.cangku_item, null);

            // 绑定布局组件
            holder = new StockViewHolder();

            holder.warehouseName = (TextView) convertView
                    .findViewById(R.id.txt_cangkuname);
            holder.materialNo = (TextView) convertView
                    .findViewById(R.id.txt_cailiaonum);
            holder.materialName = (TextView) convertView
                    .findViewById(R.id.tx_cailiaoname);
            holder.quantity = (TextView) convertView
                    .findViewById(R.id.txt_shuliang);
            holder.totalSum = (TextView) convertView
                    .findViewById(R.id.txt_zonge);
            // Storing the holder as the tag lets the else branch get the views back without
            // calling findViewById again.
            convertView.setTag(holder);

        } else {

            // 取出绑定的视图组件
            holder = (StockViewHolder) convertView.getTag();
        }
          // Prepending "" turns each value into text; a null value would show as "null".
          holder.warehouseName.setText(""+this.stocks.get(position).getWareHouseName());
          holder.materialNo.setText(""+this.stocks.get(position).getMaterialNo());   
          holder.materialName.setText(""+this.stocks.get(position).getMaterialName());
          holder.quantity.setText(""+this.stocks.get(position).getNum());
          // A null total is checked first and shows an empty cell instead of the text "null" that
          // concatenation would produce.
          if(stocks.get(position).getTotalSum()==null){
        	  holder.totalSum.setText("");
          }else{
          holder.totalSum.setText(""+this.stocks.get(position).getTotalSum());
          }

        // 结果返回
        return convertView;
    }
}
