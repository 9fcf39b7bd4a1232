/*
 * After each edit, parses the endDateInput and startDateInput of a FragmentDemoTest as yyyy-MM-dd
 * and counts the whole days between them. It then either warns that the span exceeds 31 days or
 * calls reload on the fragment. The before-change and on-change callbacks do nothing.
 */
package com.zalmevik.qdbusoffice.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

class DemoDateRangeWatcher implements TextWatcher {
	DemoDateRangeWatcher(FragmentDemoTest demoTestFragment) {
		this.demoTestFragment = demoTestFragment;
	}

	final FragmentDemoTest demoTestFragment;

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		System.out.println("进来change了");
		Calendar cal=Calendar.getInstance();//使用日历类

		Calendar cal2 = Calendar.getInstance();
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");

		try {
			Date date1=sdf.parse(demoTestFragment.endDateInput.getText().toString().trim());
			Date date2=sdf.parse(demoTestFragment.startDateInput.getText().toString().trim());
			cal.setTime(date1);
			cal2.setTime(date2);
			//拿到 时间毫秒值 进行比较 看差值 
			long intervalMilli = cal.getTimeInMillis() - cal2.getTimeInMillis();
			// Division by 86,400,000 ms truncates. A 32-day span is refused, while 31 days, or an
			// end before the start giving a negative count, still reloads.
			long xcts = intervalMilli / (24 * 60 * 60 * 1000); 
			System.out.println("相隔"+xcts+"天");
			if(xcts > 31){
				Toast.makeText(demoTestFragment.getActivity(), "查询的天数不能超过31天！", Toast.LENGTH_SHORT).show();
			}else{
				demoTestFragment.reload();
			}
		} catch (Exception e) {
			// An empty or unparsable field throws ParseException, which is only logged, so no
			// reload happens until both fields hold valid dates.
			e.printStackTrace();
		}
	}
}
