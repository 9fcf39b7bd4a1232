/*
 * Builds the vehicle-violation query screen. When its view is created, it finds the widgets and
 * fills the company and team spinners from the application's org list. It then sends two
 * asynchronous HTTP requests, one for alert types and one for service types, and attaches the
 * listeners. Replies and user events are handled by separate listener classes that each receive
 * this fragment and work through its package-private fields (lists, adapters, ids, flags), so
 * those fields are the state they share. The org counts from initViews decide which spinners are
 * visible and whether "all" placeholder entries are prepended. loadRoutes fetches routes for one
 * org id on demand.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.ab.http.AbHttpUtil;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.adapter.CompanyAdapter;
import com.zalmevik.qdbusoffice.adapter.OrgInfoAdapter;
import com.zalmevik.qdbusoffice.adapter.AlertTypeAdapter;
import com.zalmevik.qdbusoffice.adapter.RouteSpinnerAdapter;
import com.zalmevik.qdbusoffice.app.MyApplication;
import com.zalmevik.qdbusoffice.service.AlertService;
import com.zalmevik.qdbusoffice.model.AleartType;
import com.zalmevik.qdbusoffice.model.OrgInfo;
import com.zalmevik.qdbusoffice.model.RouteInfoManager;
import com.zalmevik.qdbusoffice.model.Typeentry;
import com.zalmevik.qdbusoffice.view.MyDialogFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ViolationsBusFragment extends Fragment {

    private CheckBox checkBox;
    TextView startTimeView;
    TextView endTimeView;
    private Spinner companySpinner;
    Spinner busSpinner;
    Spinner roadSpinner;
    private Button searchButton;
    Spinner filterSpinner;
    Spinner serviceTypeSpinner;

    MyApplication app;
    MyDialogFragment dialogFragment;
    ProgressDialog progressDialog;

    private View rootView = null;
    Activity activity = null;
    boolean loading = false;
    ProgressDialog loadingDialog = null;
    private AlertService alertService = new AlertService();
    private ArrayAdapter<String> typeAdapter = null;
    private String selectedCompanyId = "";
    private String selectedBusId = "";
    List<OrgInfo> orgList = null;
    List<OrgInfo> companyList = new ArrayList<OrgInfo>();
    List<OrgInfo> teamList = new ArrayList<OrgInfo>();
    private CompanyAdapter companyAdapter = null;
    OrgInfoAdapter teamAdapter = null;
    AlertTypeAdapter alertTypeAdapter = null;
    /**
     * Produces a four-digit year, two-digit month and two-digit day joined by hyphens; both date
     * views start with this format.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Only initViews fills these counts. companyCount counts type "2" entries, teamCount counts
     * type "3" and companyOrgCount counts type "1". Together they decide which spinners show.
     */
    private int companyCount = 0;
    private int teamCount = 0;
    RouteSpinnerAdapter routeAdapter = null;
    List<RouteInfoManager> routeInfos = new ArrayList<RouteInfoManager>();
    List<RouteInfoManager> routeList = null;
    String companyFlag = "";
    String teamFlag = "";
    String routeFlag = "";
    String companyId = "";
    String companyType = "";
    String teamId = "";
    String teamType = "";
    String routeId = "";
    private int companyOrgCount = 0;
    List<AleartType> alertTypes = new ArrayList<AleartType>();
    String alertTypeId = "";
    String statusValue = "0";
    String sequenceType = "";
    List<Typeentry> typeEntries = new ArrayList<Typeentry>();



    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreate(bundle);
        activity = this.getActivity();
        // attachToRoot is false because the fragment returns the view and the fragment manager
        // attaches it.
        this.rootView = layoutInflater.inflate(R.layout.violationsbus_layout, viewGroup, false);
        this.app = (MyApplication) getActivity().getApplication();
        // initViews must come first: bindListeners dereferences the views it assigns, and the load
        // requests pass listeners that hold this fragment, so reversing the order would throw a
        // NullPointerException.
        this.initViews();
        this.loadAlertTypes();
        this.loadServiceTypes();
        this.bindListeners();
        return this.rootView;
    }

    /**
     * 加载告警类型
     */
    private void loadAlertTypes() {
        // The reply goes to AlertTypeResponseListener, which holds a reference to this fragment.
        String url = "http://203.0.113.10:1002/OfficeServiceQ/Query_GetAlertTypeList";
        // Writes the request URL to standard output.
        System.out.println("登录的url:::::::" + url);
        AbHttpUtil.getInstance(this.getActivity()).get(url, new AlertTypeResponseListener(this));
    }

    /**
     * 初始化ui
     */
    private void initViews() {
        this.checkBox = (CheckBox) rootView.findViewById(R.id.cb);

        this.serviceTypeSpinner = (Spinner) rootView.findViewById(R.id.spin_yingyun);

        this.startTimeView = (TextView) rootView.findViewById(R.id.change_time_start);
        this.endTimeView = (TextView) rootView.findViewById(R.id.change_time_end);
        // Start and end are both set to today, so the initial range covers a single day.
        this.endTimeView.setText(this.dateFormat.format(new Date()));
        this.startTimeView.setText(this.dateFormat.format(new Date()));

        this.companySpinner = (Spinner) rootView.findViewById(R.id.spincompany);
        this.busSpinner = (Spinner) rootView.findViewById(R.id.spinbus);
        this.filterSpinner = (Spinner) rootView.findViewById(R.id.spin_shaixuan);
        this.roadSpinner = (Spinner) rootView.findViewById(R.id.spinroad);
        this.searchButton = (Button) rootView.findViewById(R.id.btnselect);
        // This may be null or empty; the check below then skips all counting and visibility
        // changes, and the company spinner only gets an adapter over the still-empty companyList.
        this.orgList = this.app.getOrgInfoList();
        this.checkBox.setOnCheckedChangeListener(new CheckAllChangeListener(this));
        /**
         * 选择营运类型 spinner监听器
         */
        this.serviceTypeSpinner.setOnItemSelectedListener(new TypeEntrySelectedListener(this));

        if ((this.orgList != null) && (this.orgList.size() > 0)) {
            for (int i = 0; i < this.orgList.size(); i++) {
                OrgInfo orgInfo = this.orgList.get(i);
                // Each org's type must be non-null, because equals is called on it directly.
                if (orgInfo.getOrgType().equals("1")) {
                    // Type "1" entries are only counted and never copied into either list.
                    this.companyOrgCount += 1;
                }

                OrgInfo copy;

                if (orgInfo.getOrgType().equals("2")) {
                    // Copies are added, so changes to companyList or teamList entries leave the
                    // app's org list untouched.
                    copy = new OrgInfo();
                    copy.setOrgID(orgInfo.getOrgID());
                    copy.setOrgName(orgInfo.getOrgName());
                    copy.setOrgType(orgInfo.getOrgType());
                    copy.setParentID(orgInfo.getParentID());
                    this.companyList.add(copy);
                    this.companyCount += 1;
                } else if (orgInfo.getOrgType().equals("3")) {
                    copy = new OrgInfo();
                    copy.setOrgID(orgInfo.getOrgID());
                    copy.setOrgType(orgInfo.getOrgType());
                    copy.setOrgName(orgInfo.getOrgName());
                    copy.setParentID(orgInfo.getParentID());
                    this.teamList.add(copy);
                    this.teamCount += 1;
                }
            }

            // Visibility is chosen by the three counts. Example: with no type "1", one type "2"
            // and three type "3" entries, companyOrgCount is 0 and companyCount is 1, so both
            // spinners show. The bus spinner is made clickable and the road spinner is not, and
            // the "all teams" placeholder goes in front of the three teams, giving four rows.
            if (this.companyOrgCount == 0) {
                if (this.companyCount == 0) {
                    // Without companies the company spinner is hidden, and teams are listed with
                    // no "all" entry in this branch.
                    this.companySpinner.setVisibility(View.GONE);
                    if (this.teamCount == 0) {
                        this.busSpinner.setVisibility(View.GONE);
                    } else if (this.teamCount > 0) {
                        this.teamAdapter = new OrgInfoAdapter(this.activity, this.teamList);
                        this.busSpinner.setAdapter(this.teamAdapter);
                    }
                } else if (this.companyCount > 0) {
                    this.companySpinner.setVisibility(View.VISIBLE);
                    this.busSpinner.setVisibility(View.VISIBLE);
                    this.busSpinner.setClickable(true);
                    this.roadSpinner.setClickable(false);
                    // The placeholder has id "00" and parent "-11" and sits at index 0, which is
                    // the spinner's default selection.
                    OrgInfo allTeams = new OrgInfo();
                    allTeams.setOrgID("00");
                    allTeams.setParentID("-11");
                    allTeams.setOrgName("全部车队");
                    this.teamList.add(0, allTeams);
                    this.teamAdapter = new OrgInfoAdapter(this.activity, this.teamList);
                    this.busSpinner.setAdapter(this.teamAdapter);

                }
            } else if (this.companyOrgCount > 0) {
                // The "all companies" placeholder has an empty id and parent "-1". It is added
                // even when companyCount is 0; the hidden company spinner then holds only this
                // entry.
                OrgInfo allCompanies = new OrgInfo();
                allCompanies.setOrgID("");
                allCompanies.setParentID("-1");
                allCompanies.setOrgName("全部公司");
                this.companyList.add(0, allCompanies);
                if (this.companyCount == 0) {
                    this.companySpinner.setVisibility(View.GONE);
                    if (this.teamCount == 0) {
                        this.busSpinner.setVisibility(View.GONE);
                    } else {
                        this.busSpinner.setVisibility(View.VISIBLE);
                        this.busSpinner.setClickable(true);
                        this.roadSpinner.setClickable(false);
                        OrgInfo allTeams = new OrgInfo();
                        allTeams.setOrgID("00");
                        allTeams.setParentID("-11");
                        allTeams.setOrgName("全部车队");
                        this.teamList.add(0, allTeams);
                        this.teamAdapter = new OrgInfoAdapter(this.activity, this.teamList);
                        this.busSpinner.setAdapter(this.teamAdapter);
                    }
                } else if (this.companyCount > 0) {
                    this.companySpinner.setVisibility(View.VISIBLE);
                    this.busSpinner.setVisibility(View.VISIBLE);
                }
            }
        }

        // This runs in every case, including an empty or hidden list, so the company spinner
        // always has an adapter.
        this.companyAdapter = new CompanyAdapter(this.activity, this.companyList);
        this.companySpinner.setAdapter(this.companyAdapter);
    }
    /**
     * 加载所有的营运类型
     */
    private void loadServiceTypes() {
        // Only typeName is set to SERVICETYPE; the key, value and parentid parameters are sent
        // empty.
        String url = "http://203.0.113.10:1002/OfficeServiceQ/Query_GetTypeEntry/?typeName=SERVICETYPE&key=" + "" + "&value=" + "" + "&parentid=" + "";
        System.out.println("司机端车辆违规的营运类型url:::::::" + url);
        AbHttpUtil.getInstance(getActivity()).get(url, new TypeEntryResponseListener(this));
    }

    /**
     * 设置事件监听器
     */
    private void bindListeners() {
        // Each listener is given this fragment so it can read and update the shared fields above.
        this.startTimeView.setOnClickListener(new StartTimeDialogClickListener(this));
        this.endTimeView.setOnClickListener(new EndTimeDialogClickListener(this));
        this.companySpinner.setOnItemSelectedListener(new OrgSelectedListener2(this));
        this.busSpinner.setOnItemSelectedListener(new ViolationBusSelectedListener(this));
        this.roadSpinner.setOnItemSelectedListener(new ViolationRoadSelectedListener(this));
        this.filterSpinner.setOnItemSelectedListener(new AlertTypeSelectedListener(this));
        this.searchButton.setOnClickListener(new SearchClickListener3(this));
    }

    /**
     * 根据机构加载线路
     */
    final void loadRoutes(String orgId) {
        // The given org id becomes the OrgID parameter, and RouteInfoResponseListener handles the
        // reply. The method is package-private so that listener classes in this package can call
        // it.
        String url = "http://203.0.113.10:1002/OfficeServiceQ/Query_GetRouteByOrgID/?OrgID=" + orgId;
        System.out.println("登录的url:::::::" + url);
        AbHttpUtil.getInstance(this.getActivity()).get(url, new RouteInfoResponseListener(this));
    }
}
