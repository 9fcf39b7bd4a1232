/*
 * Handles the HTTP response for OrgSelectActivity's organization list. On success it unwraps the
 * body with EventLogger.parseResponse and parses it into the activity's orgBeans. It then appends
 * one TreeBean per organization, links each node to its parent, binds the trees and hides the
 * keyboard. Parsing errors end in a toast. onFinish dismisses the activity's progress dialog.
 */
package com.zalmevik.qdbusoffice.activity;

import android.util.Log;
import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.zalmevik.qdbusoffice.model.OrgBean;
import com.zalmevik.qdbusoffice.model.TreeBean;
import com.zalmevik.qdbusoffice.util.EventLogger;

class OrgListResponseHandler extends AbStringHttpResponseListener {
	final OrgSelectActivity activity;
	
	OrgListResponseHandler(OrgSelectActivity selectActivity){
		activity=selectActivity;
	}
	
	@Override
	public void onStart() {
		
	}

	@Override
	public void onFailure(int statusCode, String content, Throwable error) {
		Log.e("failure", "返回错误");
	}

	@Override
	public void onFinish() {
		activity.progressDialog.dismiss();
	}

	@Override
	public void onSuccess(int statusCode, String content) {
		Log.e("success", "返回成功");
		try {
			content = EventLogger.parseResponse(content);
			activity.orgBeans = OrgBean.analysisJson(content);
			
			for (int i = 0; i < activity.orgBeans.size(); i++) {
				// Each TreeBean takes its list index as id and 0 as its parent id; the linking
				// loop below overwrites the parent id when a parent is found.
				activity.treeBeans.add(new TreeBean(
						i,
						0,
						activity.orgBeans.get(i).getORGNAME(),
						activity.orgBeans.get(i).getID(),
						activity.orgBeans.get(i)
								.getPARENTORGID(),
						activity.orgBeans.get(i).getORGID(),
						activity.orgBeans.get(i).getORGTYPE()));
			}
			// link each node to the node whose erpid equals its parent erpid
			for (int i = 0; i < activity.treeBeans.size(); i++) {
				// For each node this scans all nodes, and break keeps the first node whose erpid
				// equals this node's erppid. For example, a node with erppid "A" gets the _id of
				// the first node whose erpid is "A", while a node with no match keeps parent id 0.
				for (int j = 0; j < activity.treeBeans.size(); j++) {
					// equals is called on getErpid(), so every node's erpid must be non-null here.
					if (activity.treeBeans.get(j).getErpid().equals(activity.treeBeans.get(i).getErppid())) {
						activity.treeBeans.get(i).setParentId(activity.treeBeans.get(j).get_id());
						break;
					}
				}
			}
			activity.bindAllTrees();
			activity.hideSoftInput();
		} catch (Exception e) {
			Log.e("failure", "读取返回的org数据出错");
			e.printStackTrace();
			Toast.makeText(activity, "读取组织数据出错", Toast.LENGTH_SHORT).show();
		}
	}

}
