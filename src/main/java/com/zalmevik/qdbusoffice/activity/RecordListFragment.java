package com.zalmevik.qdbusoffice.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.app.MyApplication;
import com.zalmevik.qdbusoffice.view.MyDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the three record tabs of SubsidyActivity share: the date range, the request with its
 * loading dialog, the rows (listA) and their amounts (listB) with the total. Each tab names its
 * service, its response handler, its date watcher and its date pickers, and fills its rows.
 */
abstract class RecordListFragment<T> extends Fragment {
	TextView startDateInput, endDateInput;
	MyDialogFragment dateDialog;
	ProgressDialog loadingDialog;
	List<T> records = new ArrayList<T>();
	List<Map<String, String>> listA = new ArrayList<Map<String, String>>();
	List<Double> listB = new ArrayList<Double>();
	String type;
	private TextView totalView;
	private SimpleAdapter adapter;
	private MyApplication app;

	abstract String service();

	abstract AbStringHttpResponseListener responseHandler();

	abstract TextWatcher dateWatcher();

	/** Lets a tap on either date field open the date dialog. */
	abstract void bindDatePickers();

	abstract void fillList(String type, int i, List<T> records);

	final void addRow(String type, String time, String detail, double money) {
		Map<String, String> row = new HashMap<String, String>();
		row.put("time", time);
		row.put("detail", detail);
		row.put("money", String.format("%.2f元", money));
		listA.add(row);
		listB.add(money);
		double sum = 0;
		for (double m : listB)
			sum += m;
		totalView.setText("合计" + type + ":" + String.format("%.2f元", sum));
		adapter.notifyDataSetChanged();
	}

	/** An answer without records: no rows and no total. */
	final void showEmpty() {
		listA.clear();
		listB.clear();
		totalView.setText("");
		adapter.notifyDataSetChanged();
	}

	/** Empty dates leave that end of the range open. */
	void reload() {
		records.clear();
		loadingDialog = ProgressDialog.show(getActivity(), "提示", "查询中,请稍后...");
		String url = "http://203.0.113.1:1002/OfficeServiceQ/" + service() + "/?EmpID=" + app.empId
				+ "&StartDate=" + startDateInput.getText().toString().trim()
				+ "&EndDate=" + endDateInput.getText().toString().trim();
		AbHttpUtil.getInstance(getActivity()).get(url, responseHandler());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		app = (MyApplication) getActivity().getApplicationContext();
		View rootView = inflater.inflate(R.layout.subsidy_record_list, container, false);
		startDateInput = (TextView) rootView.findViewById(R.id.record_start_date);
		endDateInput = (TextView) rootView.findViewById(R.id.record_end_date);
		totalView = (TextView) rootView.findViewById(R.id.record_total);
		adapter = new SimpleAdapter(getActivity(), listA, R.layout.subsidy_record_item,
				new String[] { "time", "detail", "money" },
				new int[] { R.id.record_time, R.id.record_detail, R.id.record_money });
		((ListView) rootView.findViewById(R.id.record_list)).setAdapter(adapter);
		startDateInput.addTextChangedListener(dateWatcher());
		endDateInput.addTextChangedListener(dateWatcher());
		bindDatePickers();
		reload();
		return rootView;
	}
}
