/*
 * Tree selection callback with the same logic as OrgTreeItemSelectListener. It puts node.d() in
 * the name view and copies the erpid, erp org id and org type of the TreeBean whose _id equals
 * node.b() into the activity, then highlights the position.
 */
package com.zalmevik.qdbusoffice.activity;

class OrgTreeSelectListener implements com.a.a.a.e {
	final OrgSelectActivity activity;
	
	OrgTreeSelectListener(OrgSelectActivity selectActivity){
		activity=selectActivity;
	}

	@Override
	public void a(com.a.a.a.a node, int position) {
		activity.orgNameView.setText(node.d());
		String idTemp = "";
		// If no bean matches, idTemp stays "" and the pending and selected values from an earlier
		// pick remain.
		for (int i = 0; i < activity.treeBeans.size(); i++) {
			if (activity.treeBeans.get(i).get_id() == node.b()) {
				idTemp = activity.treeBeans.get(i).getErpid();
				activity.pendingText = activity.treeBeans.get(i)
						.getErporgid();
				activity.selectedText = activity.treeBeans.get(i).getOrgtype();
			}
		}
		activity.orgIdView.setText(idTemp);
		activity.treeAdapter.setSelectedPosition(position);
	}

	
	
}
