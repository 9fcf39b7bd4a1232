/*
 * Reacts to a choice in the revenue fragment's route spinner. The placeholder route resets busList
 * to a single bus placeholder, sets a new BusAdapter on busIdSpinner and locks that spinner. A
 * real route records its id and name, clears routeMode, unlocks busIdSpinner and calls
 * loadBusesByRouteId to fetch that route's buses.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zalmevik.qdbusoffice.adapter.BusAdapter;
import com.zalmevik.qdbusoffice.model.BusEx;
import com.zalmevik.qdbusoffice.model.RouteInfoManager;

class RouteSelectedListener2 implements AdapterView.OnItemSelectedListener {
    final RevenueDailyFragment fragment;

    RouteSelectedListener2(RevenueDailyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        RouteInfoManager sel = fragment.routeList.get(position);
        // The placeholder is matched by name. routeMode "qbxl" makes the query use
        // selectedTeamId, the team chosen earlier.
        if (sel.getRouteName().equals("全部线路")) {
            fragment.routeMode = "qbxl";
            // busList is reused in place, so this method and BusListResponseListener work on the
            // same list object.
            if (fragment.busList != null && fragment.busList.size() > 0) {
                fragment.busList.clear();
            }
            //获得可以用的车辆Item
            BusEx bus = new BusEx();
            bus.setBusid("");
            bus.setBusselfid("全部车辆");
            bus.setCardid("");
            bus.setProductid("");
            bus.setRouteid("");
            fragment.busList.add(0, bus);
            //重设Adapter
            fragment.busListAdapter = new BusAdapter(fragment.getActivity(), fragment.busList);
            fragment.busIdSpinner.setAdapter(fragment.busListAdapter);
            // The bus spinner is locked because the "qbxl" query goes by team and ignores the bus.
            fragment.busIdSpinner.setClickable(false);//取消
        } else {
            fragment.busIdSpinner.setClickable(true);//恢复车辆Spinner的选择
            // Clearing routeMode lets QueryClickListener3 fall through to the bus checks, which
            // send selectedRouteId.
            fragment.routeMode = "";
            fragment.selectedRouteId = sel.getRouteId();
            fragment.selectedRouteName = sel.getRouteName();
            //请求车辆listView
            fragment.loadBusesByRouteId(fragment.selectedRouteId);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
