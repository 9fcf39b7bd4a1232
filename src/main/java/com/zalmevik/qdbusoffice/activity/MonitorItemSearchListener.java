/*
 * Filters the activity's itemList by the search box text and shows the matches. Empty input shows
 * a toast and restores the cached items; otherwise the keyboard is hidden first. For pinyin input,
 * the Chinese characters of each name become pinyin arrays for PinyinMatchUtil, while the other
 * characters are joined and substring-matched. For any other input, the lowercased name is
 * substring-matched.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;
import android.widget.Toast;

import com.zalmevik.qdbusoffice.model.MonitorItemBean;
import com.zalmevik.qdbusoffice.util.ChineseTextUtil;
import com.zalmevik.qdbusoffice.util.PinyinMatchUtil;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;

// 根据组织选择指标：输入指标搜索
class MonitorItemSearchListener implements
		android.view.View.OnClickListener {
	final MonitorItemSelectActivity activity;

	MonitorItemSearchListener(MonitorItemSelectActivity itemSelectActivity) {
		activity = itemSelectActivity;
	}

	public void onClick(View v) {
		// The query is trimmed and lowercased, and names are lowercased before contains, so both
		// matching paths ignore case.
		String searchInfo = activity.searchEdit.getText().toString().trim().toLowerCase();
		if (searchInfo.equals("")) {
			Toast.makeText(activity.getApplicationContext(), "请输入查询条件！",
					Toast.LENGTH_SHORT).show();
			activity.showCachedItems();
		} else {
			activity.hideKeyboard();
			List<MonitorItemBean> list = new ArrayList<MonitorItemBean>();
			if (ChineseTextUtil.isPinyinInput(searchInfo)) {
				for (int i = 0; i < activity.itemList.size(); i++) {
					// 名称中的汉字转为拼音,其余字符拼接后直接比较
					List<String[]> pinyinList = new ArrayList<String[]>();
					String testStr = "";
					for (int j = 0; j < activity.itemList.get(i).getRepName()
							.length(); j++) {
						if (ChineseTextUtil.isChinese(activity.itemList
								.get(i).getRepName().charAt(j)))
							pinyinList
									.add(PinyinHelper.toHanyuPinyinStringArray(activity.itemList
											.get(i).getRepName()
											.charAt(j)));
						else {
							testStr += activity.itemList.get(i).getRepName()
									.charAt(j);
						}
					}
					// Drops characters for which pinyin4j gave null, stepping k back so the
					// element shifted into slot k is checked too.
					for (int k = 0; k < pinyinList.size(); k++) {
						if (pinyinList.get(k) == null) {
							pinyinList.remove(k);
							k--;
						}
					}
					boolean isMatchInitial = PinyinMatchUtil.matchesPinyin(pinyinList,
							searchInfo);
					// Either path is enough: a name mixing Chinese and latin text can match on its
					// latin part alone.
					if (isMatchInitial
							|| testStr.toLowerCase().contains(searchInfo))
						list.add(activity.itemList.get(i));
				}
			} else {
				for (int i = 0; i < activity.itemList.size(); i++) {
					if (activity.itemList
							.get(i).getRepName().toLowerCase().contains(
									searchInfo))
						list.add(activity.itemList.get(i));
				}
			}
			activity.showItems(list);
		}
	}
}
