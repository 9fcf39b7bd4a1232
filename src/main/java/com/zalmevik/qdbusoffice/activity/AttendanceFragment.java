/*
 * Builds the query form: today's date goes in the date box, the company spinner is filled from the
 * spincompany string array, and handlers are attached to the date box, the company choice and the
 * query button. Each handler receives this fragment and works on its package-visible fields, so
 * those fields must be set here before any handler fires. The query handler also replaces rows
 * with the list that the loader fills.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Context;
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
import com.zalmevik.qdbusoffice.view.MyDialogFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** 出勤明细: a day, a company, its 路队 and their lines; 查询 lists their operating rows. */
public class AttendanceFragment extends Fragment {
	Context context;
	MyDialogFragment dialogFragment;
	TextView selectedDate;
	Spinner companySpinner;
	Spinner routeSpinner;
	Spinner lineSpinner;
	List<String[]> rows;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		context = getActivity();
		View rootView = inflater.inflate(R.layout.operating_layout, container, false);
		selectedDate = (TextView) rootView.findViewById(R.id.change_time_text);
		// Formatted as yyyy-MM-dd, which is the text the query handler trims and sends on.
		selectedDate.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
		companySpinner = (Spinner) rootView.findViewById(R.id.spincompany);
		routeSpinner = (Spinner) rootView.findViewById(R.id.spinbus);
		lineSpinner = (Spinner) rootView.findViewById(R.id.spinroad);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.spinner_display_style,
				getResources().getStringArray(R.array.spincompany));
		// The closed spinner uses spinner_display_style and the open list uses
		// spinner_dropdown_style.
		adapter.setDropDownViewResource(R.layout.spinner_dropdown_style);
		companySpinner.setAdapter(adapter);
		selectedDate.setOnClickListener(new ShowDialogClickListener(this));
		companySpinner.setOnItemSelectedListener(new CompanySelectedListener3(this));
		((Button) rootView.findViewById(R.id.btnselect)).setOnClickListener(new AttendanceQueryClickListener(this));
		return rootView;
	}
}
