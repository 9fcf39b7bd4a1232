/*
 * Fills a route spinner from a list of RouteInfoManager entries, showing each route's org id,
 * route id and route name in one item view. Only getView is defined, and BaseAdapter's
 * getDropDownView delegates to it. The closed spinner and its drop-down therefore share the same
 * layout and holder logic.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.model.RouteInfoManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RouteSpinnerAdapter extends BaseAdapter {
	/**
	 * 用于上下文对象
	 */
	private Context context;
	/**
	 * 用于对线路下拉列表的填充
	 */
	private List<RouteInfoManager> routes;
	/**
	 * 用于线路下拉列表中各个组件的初始化
	 */
	private LayoutInflater inflater;
	private Map<Integer,String> cache=new HashMap<Integer,String>();
	public RouteSpinnerAdapter(Context context, List<RouteInfoManager> routes) {
		this.context = context;
		this.routes = routes;
		inflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return routes.size();
	}

	public Object getItem(int position) {
		return routes.get(position);
	}

	/**
	 * Ids are just positions, so they change if the list is reordered.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		RouteViewHolder holder;
		if(convertView==null){
			// Inflating against parent without attaching lets the item root's layout parameters be
			// resolved for that container, while the spinner still adds the view itself.
			convertView=inflater.inflate(R.layout.spinner_route_item, parent,false);
			holder=new RouteViewHolder();
			holder.orgIdText=(TextView)convertView.findViewById(R.id.routeOrgId);
			holder.routeNameText=(TextView)convertView.findViewById(R.id.routeName);
			holder.routeIdText=(TextView)convertView.findViewById(R.id.routeId);
			convertView.setTag(holder);
		}
		else{
			holder=(RouteViewHolder) convertView.getTag();
		}
		holder.orgIdText.setText(routes.get(position).getOrgid());
		holder.routeIdText.setText(routes.get(position).getRouteId());
		holder.routeNameText.setText(routes.get(position).getRouteName());
		return convertView;
	}

}
