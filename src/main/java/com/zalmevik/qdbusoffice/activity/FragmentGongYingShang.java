/*
 * Fragment for the supplier tab of the stock query. Each time its view is created, it inflates the
 * stock list, hooks a row-click listener to it and sends one GET to the supplier-summary service.
 * The query uses the same four intent extras, encoded the same way, as the warehouse tab. The
 * answer goes to a SupplierStockResponseHandler that holds this fragment.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ab.http.AbHttpUtil;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.model.StcokSum;
import com.zalmevik.qdbusoffice.service.BlockingQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * 物资库存 tab 供应商汇总: the stock summary for the warehouse, supplier and material that the
 * query form hands to its activity.
 */
public class FragmentGongYingShang extends Fragment {
	ProgressDialog progressDialog = null;
	List<StcokSum> items;
	List<StcokSum> stockList = new ArrayList<StcokSum>();
	ListView listView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.wuziku_tab, container, false);
		listView = (ListView) rootView.findViewById(R.id.stock_list);
		Intent intent = getActivity().getIntent();
		// Each extra passes through BlockingQuery.encode before being joined into the query
		// string.
		String url = "http://203.0.113.10:1002/OfficeServiceQ/Query_StockSumBySupplier/?wareHouseid="
				+ BlockingQuery.encode(intent.getStringExtra("wareHouseid")) + "&supplierid=" + BlockingQuery.encode(intent.getStringExtra("supplierid"))
				+ "&materialNo=" + BlockingQuery.encode(intent.getStringExtra("materialNo")) + "&materialName=" + BlockingQuery.encode(intent.getStringExtra("materialName"));
		// The listener is attached before the request goes out, so rows respond once the handler
		// has filled the list.
		listView.setOnItemClickListener(new SupplierStockItemClickListener(this));
		AbHttpUtil.getInstance(getActivity()).get(url, new SupplierStockResponseHandler(this));
		return rootView;
	}
}
