/*
 * Filters the organization tree by the search text. The keyword is trimmed and lower-cased; pinyin
 * input is matched against each node's pinyin name arrays through PinyinMatchUtil, and any other
 * input by substring of the lower-cased name. Parents and grandparents of the matches are then
 * added so the matches can still be placed in the tree, and the result is bound. An empty keyword
 * rebinds the full tree.
 */
package com.zalmevik.qdbusoffice.activity;

import android.annotation.SuppressLint;
import android.view.View;

import com.zalmevik.qdbusoffice.model.TreeBean;
import com.zalmevik.qdbusoffice.util.ChineseTextUtil;
import com.zalmevik.qdbusoffice.util.PinyinMatchUtil;

import java.util.ArrayList;
import java.util.List;

class OrgSearchClickListener implements View.OnClickListener {
	final OrgSelectActivity activity;
	
	OrgSearchClickListener(OrgSelectActivity selectActivity){
		activity=selectActivity;
	}
	
	@Override
	@SuppressLint("DefaultLocale")
	public void onClick(View v) {
		activity.hideSoftInput();
		String keyword = activity.searchEdit.getText().toString().trim().toLowerCase();
		if (!keyword.equals("")) {
			List<TreeBean> tempTreeBeans = new ArrayList<TreeBean>();

			if (ChineseTextUtil
					.isPinyinInput(keyword)) {
				for (int i = 0; i < activity.treeBeans.size(); i++) {
					// A copy is filtered, so removing null entries never changes the bean's own
					// list.
					List<String[]> pinyinNames = new ArrayList<String[]>(activity.treeBeans.get(i).getHans());
					if (pinyinNames.size() > 0) {
						for (int j = 0; j < pinyinNames.size(); j++) {
							if (pinyinNames.get(j) == null) {
								// Stepping j back re-checks the element that shifted into slot j,
								// so [null, null, x] ends as [x].
								pinyinNames.remove(j);
								j--;
							}
						}
					}
					if (PinyinMatchUtil
							.matchesPinyin(pinyinNames, keyword)) {
						tempTreeBeans.add(activity.treeBeans.get(i));
					}
				}
			} else {
				for (int i = 0; i < activity.treeBeans.size(); i++) {
					if (activity.treeBeans.get(i).getName().toLowerCase().contains(keyword)) {
						tempTreeBeans.add(activity.treeBeans.get(i));
					}
				}
			}
			List<TreeBean> tempTreeBeans2 = new ArrayList<TreeBean>();
			List<TreeBean> tempTreeBeans3 = new ArrayList<TreeBean>();
			// This first pass collects the parents of the direct matches; checking both lists adds
			// a parent shared by several matches only once.
			for (int i = 0; i < tempTreeBeans.size(); i++) {
				TreeBean parent = activity.findParentTree(tempTreeBeans
						.get(i));
				if (parent != null) {
					if (!tempTreeBeans.contains(parent)
							&& !tempTreeBeans2.contains(parent)) {
						tempTreeBeans2.add(parent);
					}
				}
			}
			tempTreeBeans.addAll(tempTreeBeans2);
			// The second pass also walks the parents just added, so ancestors up to two levels
			// above a match are included. For a match C under B under A under R, the first pass
			// adds B, the second adds A, and R is not added.
			for (int i = 0; i < tempTreeBeans.size(); i++) {
				TreeBean parent = activity.findParentTree(tempTreeBeans
						.get(i));
				if (parent != null) {
					if (!tempTreeBeans.contains(parent)
							&& !tempTreeBeans3.contains(parent)) {
						tempTreeBeans3.add(parent);
					}
				}
			}
			tempTreeBeans.addAll(tempTreeBeans3);

			activity.bindTreeAdapter(tempTreeBeans);// 刷新数据
		} else {
			activity.bindAllTrees();
		}
	}

}
