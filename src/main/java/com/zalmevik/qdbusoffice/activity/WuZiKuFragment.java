/*
 * Sets up the material-warehouse search form: warehouse and supplier auto-complete fields, number
 * and material-name text fields, and a search button. onCreateView binds the listeners, then
 * requests the warehouse list and the supplier list. Each reply goes to its own listener that
 * holds this fragment. The item-click listeners for the two auto-complete fields and the search
 * listener share state through the package-private lists and selected ids.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import com.ab.http.AbHttpUtil;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.app.MyApplication;
import com.zalmevik.qdbusoffice.model.CangKuBean;
import com.zalmevik.qdbusoffice.model.GongYingShangBean;

import java.util.ArrayList;
import java.util.List;

public class WuZiKuFragment extends Fragment {


    private Button searchButton;
    AutoCompleteTextView warehouseText;
    AutoCompleteTextView supplierText;
    EditText numberText;
    EditText materialNameText;

    List<GongYingShangBean> supplierList;
    List<CangKuBean> warehouseList;

    private MyApplication app;
    private View rootView = null;
    private Activity activity = null;
    /**
     * Shared by both load methods; each one clears it before building its URL.
     */
    private String keyword = "";

    ProgressDialog progressDialog = null;
    List<GongYingShangBean> supplierItems = new ArrayList<GongYingShangBean>();
    List<CangKuBean> warehouseItems = new ArrayList<CangKuBean>();
    /**
     * Both selected ids start empty; nothing in this class sets them.
     */
    String selectedWarehouseId = "";
    String selectedSupplierId = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        super.onCreate(bundle);
        this.activity = this.getActivity();
        this.rootView = inflater.inflate(R.layout.cangku_layout, group, false);
        this.app = (MyApplication) this.getActivity().getApplication();
        this.initViews();
        // Listeners are attached before the two requests go out. The requests are independent, so
        // their replies may arrive in either order.
        this.bindListeners();
        this.loadWarehouses();
        this.loadSuppliers();
        return this.rootView;
    }
    /**
     * 初始化ui
     */
    private void initViews() {
        this.warehouseText = (AutoCompleteTextView) this.rootView.findViewById(R.id.cangku_text);
        this.supplierText = (AutoCompleteTextView) this.rootView.findViewById(R.id.gongyingshang_text);
        this.numberText = (EditText) this.rootView.findViewById(R.id.bianhao_text);
        this.materialNameText = (EditText) this.rootView.findViewById(R.id.cailiaoname_text);
        this.searchButton = (Button) this.rootView.findViewById(R.id.btnselect);
    }

    /**
     * 设置事件监听器
     */
    private void bindListeners() {
        this.warehouseText.setOnItemClickListener(new WarehouseItemClickListener3(this));
        this.supplierText.setOnItemClickListener(new SupplierItemClickListener(this));
        this.searchButton.setOnClickListener(new WuZiKuSearchClickListener(this));
    }

    /**
     * 加载供应商列表
     */
    private void loadSuppliers() {
        // Because the keyword is cleared, the key parameter is always sent empty from here.
        this.keyword = "";
        String url = "http://203.0.113.10:1002/OfficeServiceQ/Query_SupplierList/?key=" + this.keyword;
        // The reply is handled by SupplierResponseListener, which holds this fragment.
        AbHttpUtil.getInstance(this.getActivity()).get(url, new SupplierResponseListener(this));
    }

    /**
     * 加载仓库列表
     */
    private void loadWarehouses() {
        // Cleared for the same reason as in loadSuppliers, so the warehouse request also sends an
        // empty key.
        this.keyword = "";
        String url = "http://203.0.113.10:1002/OfficeServiceQ/Query_WareHouseList/?key=" + this.keyword;
        // The warehouse reply goes to WarehouseResponseListener3, which holds this fragment.
        AbHttpUtil.getInstance(this.getActivity()).get(url, new WarehouseResponseListener3(this));
    }

}
