package com.zalmevik.qdbusoffice.app;

import android.app.Application;

import com.cyrobex.model.User;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zalmevik.qdbusoffice.model.AllRoute;
import com.zalmevik.qdbusoffice.model.OrgInfo;
import com.zalmevik.qdbusoffice.model.UserInfo;

import java.util.List;

/**
 * The login session, shared by every screen. LoginActivity fills it and MainActivity.exitAccount
 * clears it.
 */
public class MyApplication extends Application {
	public String userId = "";
	public String empId = "";
	public String cardId = "";
	public String loginName = "";
	public String password = "";
	public String empName = "";
	public String empRoleName = "";
	public String orgName = "";
	public String oneCardId = "";
	public String orgId = "";
	public String orgType = "";
	public String orgIdAll = "";
	public String userCode = "";
	public String deptId = "";
	public String deptName = "";
	public String companyId = "";
	public String companyName = "";
	public UserInfo userInfo;
	/** "manager" opens manager_menu, any other role menu. */
	public String userRole = "";
	/** Comma-separated names of the menu pages that the user may open. */
	public String menuRights = "";
	/** "true" opens the culture page first, once. */
	public String showCultureFlag = "";
	/** 私款管理 or 私款查询: the left-menu row that opened the private money page. */
	public String privateFundsMenu = "";
	/** 999 after a private money entry was saved: the detail screen then shows today's dutyId. */
	public int refreshCode;
	/** The duty of the last saved private money entry. */
	public String dutyId = "";

	private User user;
	private List<OrgInfo> orgList;
	private List<AllRoute> routeList;
	private List dataList;
	private Object userData;
	private static MyApplication instance;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		ImageLoader.getInstance().init(
				ImageLoaderConfiguration.createDefault(this));
	}

	public void setUser(User user) {
		this.user = user;
	}

	public void setOrgList(List<OrgInfo> orgList) {
		this.orgList = orgList;
	}

	public List<OrgInfo> getOrgInfoList() {
		return orgList;
	}

	public void setRouteList(List<AllRoute> routeList) {
		this.routeList = routeList;
	}

	public List<AllRoute> getRouteList() {
		return routeList;
	}

	public static MyApplication getInstance() {
		return instance;
	}

	public void setDataList(List dataList) {
		this.dataList = dataList;
	}

	public void setUserData(Object userData) {
		this.userData = userData;
	}

	public void clearLoginInfo() {
		user = null;
		password = "";
		empId = "";
		cardId = "";
		oneCardId = "";
	}

	public void clearUserInfo() {
		empName = "";
		empRoleName = "";
		orgName = "";
		userRole = "";
		orgId = "";
		orgType = "";
		orgIdAll = "";
		orgList = null;
		routeList = null;
	}

	/** The bus number of the last violation query, "kong" while there is none. */
	private String cardText = "kong";

	public String getCardText() {
		return cardText;
	}

	public void setCardText(String cardText) {
		this.cardText = cardText;
	}

	/** The bus number of the last 车辆维修 search; "kong" while there is none. */
	private String baoyangText = "kong";

	public String getBaoyangText() {
		return baoyangText;
	}

	public void setBaoyangText(String baoyangText) {
		this.baoyangText = baoyangText;
	}
}
