/*
 * Tree selection callback for OrgSelectActivity. It shows node.d() in the name view and looks up
 * the TreeBean whose _id equals node.b(). That bean's erpid goes into the id view and its erp org
 * id and org type into pendingText and selectedText, and the adapter then highlights the position.
 */
package com.zalmevik.qdbusoffice.activity;

class OrgTreeItemSelectListener implements com.a.a.a.e{
	final OrgSelectActivity activity;
	
	OrgTreeItemSelectListener(OrgSelectActivity selectActivity){
		activity=selectActivity;
	}

	@Override
	public void a(com.a.a.a.a node, int position) {
		activity.orgNameView.setText(node.d());
		String idTemp = "";
		// The loop has no break, so the last matching bean wins; with no match, the id view is set
		// to "" while pendingText and selectedText keep their earlier values.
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
