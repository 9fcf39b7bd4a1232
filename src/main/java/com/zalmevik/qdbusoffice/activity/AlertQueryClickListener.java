/*
 * Handles the query button on the alert calendar screen. With a non-empty card number it starts
 * AlertInfoListActivity, passing the picked date, the card number, the calendar's selectedValue as
 * "SequenceType" and its defaultValue as "chkIsAll". With an empty card number it only shows a
 * toast. Any exception raised while building or starting the intent is printed and swallowed.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class AlertQueryClickListener implements View.OnClickListener {
	final AlertCalendarActivity activity;
	
	AlertQueryClickListener(AlertCalendarActivity calendarActivity){
		activity=calendarActivity;
	}
	
	@Override
	public void onClick(View v) {
		try {
			if (activity.cardText.getText().toString() != null && !activity.cardText.getText().toString().equals("")) {
				Intent it = new Intent(activity.activity, AlertInfoListActivity.class);
				// The three picker values are joined with dashes and no zero padding, so a month
				// value of 3 stays "3" rather than "03".
				String temp = new StringBuilder().append(activity.yearPicker.getValue())
						.append("-").append(activity.monthPicker.getValue())
						.append("-").append(activity.dayPicker.getValue())
						.toString();// 日期的字符串值
				// The card number is also stored on the app object, not only sent in the intent.
				activity.app.setCardText(activity.cardText.getText().toString());
				it.putExtra("querydate", temp);
				it.putExtra("Buselfid", activity.cardText.getText() == null ? "" : activity.cardText.getText().toString());
				it.putExtra("SequenceType", activity.selectedValue);
				it.putExtra("chkIsAll", activity.defaultValue);
				System.out.println("得到的selectDate是" + temp);
				activity.startActivity(it);
			}else{
				Toast.makeText(activity.getActivity(), "请输入车号", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
