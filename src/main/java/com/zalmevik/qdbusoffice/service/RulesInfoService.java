package com.zalmevik.qdbusoffice.service;

import com.zalmevik.qdbusoffice.model.RulesInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 规章制度服务: the plain home page's two built-in rules, as NewsInfoService gives its notices; the full
 * list comes over HTTP to RulesListFragment.
 */
public class RulesInfoService {

	public List<RulesInfo> query(RulesInfo param) {
		List<RulesInfo> rules = new ArrayList<RulesInfo>();
		String[][] items = {
				{ "1", "驾驶员安全行车规定", "出车前检查车况，行车中不接打电话" },
				{ "2", "车辆进出站管理办法", "进站减速慢行，停稳后开门上下客" } };
		for (String[] item : items) {
			RulesInfo rule = new RulesInfo();
			rule.setId(item[0]);
			rule.setTitle(item[1]);
			rule.setDetail(item[2]);
			rule.setContentHtml("<html><body><h3 align='center'>" + item[1] + "</h3><p>" + item[2] + "。</p></body></html>");
			rules.add(rule);
		}
		return rules;
	}
}
