/*
 * Builds sample notices in memory; nothing here talks to a server. The constructor assembles one
 * fixed HTML page, and query wraps that same page into each notice it returns.
 */
package com.zalmevik.qdbusoffice.service;

import com.zalmevik.qdbusoffice.model.NewsInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsInfoService {

	private String noticeHtml;
	private String indent;

	public NewsInfoService() {
		// Eight non-breaking spaces, placed at the start of paragraphs to indent them in the HTML,
		// since ordinary leading spaces would collapse when rendered.
		indent = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
		noticeHtml = "<html><head><meta http-equiv='Content-Type' content='text/html; charset=utf-8'/>" + "<h3 align='center'>关于关闭电话银行语音系统查询动态密码功能的公告</h3></head><body>"
		+ "<p align='center'><i>发布日期：2011-04-25</i></p><p>尊敬的客户：</p><p>" + indent + "根据优化电话银行相关服务功能的整体安排，我行决定自4月25日起，在95595电话银行语音系统中，停止受理查询手机动态密码功能。"
		+ "给您带来的不便之处敬请谅解。如有问题，请致电我行24小时服务热线95595。</p><p>" + indent  + "感谢您长期以来对我行的关注、支持与厚爱!</p><p>"
		+ indent + "特此公告。</p><p align='right'>中国光大银行</p><p align='right'>2011年4月25日</p>"
		+ "<a href='http://www.baidu.com'>百度</a></body></html>";
	}

	/**
	 * Each call returns a new list of exactly two notices. Both have the same title, padded date
	 * line and shared HTML string, and their id stays null.
	 */
	public List<NewsInfo> query(NewsInfo param) {
		Map<String, String> map = new HashMap<String, String>();
		List<NewsInfo> news = new ArrayList<NewsInfo>();

		// mock 新闻信息

		for (int i = 0; i < 2; i++) {
			NewsInfo notice = new NewsInfo();
			notice.setTitle("3路公交车视频监控");
			notice.setDetail("                 2014年10月14日");
			notice.setContentHtml(this.noticeHtml);
			news.add(notice);
		}
		return news;
	}

}
