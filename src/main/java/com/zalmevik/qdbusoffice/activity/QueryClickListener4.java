/*
 * Builds the query Intent for ShengChanListActivity from the selections that ShengChanBZFragment
 * has collected. StartTime and EndTime come from the two date text fields, trimmed. The rest
 * depends on the flags set by the spinner listeners, tested from broadest to narrowest. All
 * companies ("qbgs") uses the app's orgId and orgType, all teams ("qbcd") uses the company, and
 * all routes ("qbxl") uses the team. All buses ("qbcl") or an empty busId uses the route. Any
 * exception is caught and printed.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;

class QueryClickListener4 implements View.OnClickListener {
	final ShengChanBZFragment fragment;

	QueryClickListener4(ShengChanBZFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		try {
			Intent intent = new Intent();
			intent.putExtra("StartTime", fragment.startTimeText.getText()
					.toString().trim());
			intent.putExtra("EndTime", fragment.endTimeText.getText()
					.toString().trim());

			// The broadest flag is tested first, so with companyFlag "qbgs" the team, route and
			// bus fields are ignored.
			if (fragment.companyFlag.equals("qbgs")) {
				intent.putExtra("orgid", fragment.app.orgId);
				intent.putExtra("orgType", fragment.app.orgType);
				intent.putExtra("routeid", "");
				intent.putExtra("busid", "");

				intent.setClass(fragment.activity, ShengChanListActivity.class);
				fragment.startActivity(intent);
			} else {
				// All teams of a company: query by the company ID and type kept in companyId and
				// companyType.
				if (fragment.teamFlag.equals("qbcd")) {
					intent.putExtra("orgid", fragment.companyId);
					intent.putExtra("orgType", fragment.companyType);
					intent.putExtra("routeid", "");
					intent.putExtra("busid", "");

					intent.setClass(fragment.activity,
							ShengChanListActivity.class);
					fragment.startActivity(intent);

				} else {
					// All routes of a team: query by the team ID and type kept in teamId and
					// teamType.
					if (fragment.routeFlag.equals("qbxl")) {
						intent.putExtra("orgid", fragment.teamId);
						intent.putExtra("orgType", fragment.teamType);
						intent.putExtra("routeid", "");
						intent.putExtra("busid", "");

						intent.setClass(fragment.activity,
								ShengChanListActivity.class);
						fragment.startActivity(intent);

					} else {
						// 如果为全部车辆
						if (fragment.busFlag.equals("qbcl")) {
							// routeid参数传递线路自身的id
							intent.putExtra("orgid", "");
							intent.putExtra("orgType", "");
							intent.putExtra("routeid", fragment.routeId);
							intent.putExtra("routeName",
									fragment.routeName);
							intent.putExtra("busid", "");

							intent.setClass(fragment.activity,
									ShengChanListActivity.class);
							fragment.startActivity(intent);
						} else {
							// A null or empty busId means no bus was picked, so the query falls
							// back to the route, just as in the all-buses case.
							if (fragment.busId == null
									|| fragment.busId.equals("")) {
								intent.putExtra("orgid", "");
								intent.putExtra("orgType", "");
								intent.putExtra("routeid", fragment.routeId);
								intent.putExtra("routeName",
										fragment.routeName);
								intent.putExtra("busid", "");

								intent.setClass(fragment.activity,
										ShengChanListActivity.class);
								fragment.startActivity(intent);
							} else {
								// busid参数传递车辆唯一id
								intent.putExtra("orgid", "");
								intent.putExtra("orgType", "");
								intent.putExtra("routeid", "");
								intent.putExtra("routeName", "");
								// Only this branch adds busfid, the bus's self ID, next to busid.
								// Every org and route key is left blank here.
								intent.putExtra("busfid", fragment.busSelfId);
								intent.putExtra("busid", fragment.busId);

								intent.setClass(fragment.activity,
										ShengChanListActivity.class);
								fragment.startActivity(intent);
							}
						}

					}

				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
