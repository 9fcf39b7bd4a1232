/*
 * Query form with a date field set to today, a company spinner filled from a string-array
 * resource, bus and road spinners, and a select button. bindListeners attaches listener objects
 * that each receive this fragment and can reach its package-visible fields: timeView, the three
 * spinners, dialog and rows.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.app.MyApplication;
import com.zalmevik.qdbusoffice.view.MyDialogFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OperatingFragment extends Fragment {
	private View rootView = null;
	Activity activity = null;
	private MyApplication app;
	TextView timeView;
	Spinner companySpinner;
	Spinner busSpinner;
	Spinner roadSpinner;
	private Button selectButton;
	MyDialogFragment dialog;
	List<String[]> rows;

	/**
	 * Formats the date shown in timeView as yyyy-MM-dd.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	private void initViews() {

		timeView = (TextView) rootView.findViewById(R.id.change_time_text);
		// Starts the date field at the current day, formatted when the view is created.
		timeView.setText(dateFormat.format(new Date()));
		companySpinner = (Spinner) rootView.findViewById(R.id.spincompany);
		busSpinner = (Spinner) rootView.findViewById(R.id.spinbus);
		roadSpinner = (Spinner) rootView.findViewById(R.id.spinroad);
		selectButton = (Button) rootView.findViewById(R.id.btnselect);
		// Only the company spinner gets an adapter here. The bus and road spinners start empty.
		String[] gongsi = getResources().getStringArray(R.array.spincompany);
		ArrayAdapter<String> gsAdapter = new ArrayAdapter<String>(activity,
				R.layout.spinner_display_style, gongsi);
		gsAdapter.setDropDownViewResource(R.layout.spinner_dropdown_style);
		companySpinner.setAdapter(gsAdapter);

	}

	private void bindListeners() {
		timeView.setOnClickListener(new DateClickListener(this));
		companySpinner
				.setOnItemSelectedListener(new CompanySelectedListener(this));
		
		selectButton.setOnClickListener(new FragmentSelectButtonListener(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.activity = getActivity();

		rootView = inflater.inflate(R.layout.operating_layout, container, false);
		// Takes the application object from getApplication and casts it to MyApplication.
		app = (MyApplication) getActivity().getApplication();
		this.initViews();
		// Runs after initViews, because each listener is attached to a view that initViews looks
		// up.
		this.bindListeners();

		return rootView;
	}
}
