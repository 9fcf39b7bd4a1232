/*
 * Carries the result of a login and the profile of the signed-in employee: a success flag with a
 * failure reason, card and employee ids, role and role name, user and organization ids and names,
 * login time, menu data and personal details. Every field is a String except IsSuccess, and each
 * accessor only reads or writes its field, so nothing is validated or converted here.
 */
package com.zalmevik.qdbusoffice.model;

/**
 * 用户的用户名，登录时间，所属机构，权限等相关信息
 * 
 * 
 */
public class UserInfo {
	/**
	 * Defaults to false, so a bean whose success flag was never set reads as failed; isIsSuccess
	 * is the JavaBeans is-prefix for booleans added to the property name.
	 */
	private boolean IsSuccess;
	private String CardID;// 卡号
	private String EmpID;
	private String EmpRole;
	private String Name;// 用户名
	private String OrgID;// 机构id
	private String OrgName;// 机构名
	private String UserID;// 用户id
	private String OrgType;// 机构类型
	private String FailReason;// IsSuccess为false时的失败原因
	/**
	 * startTime is a String and is never parsed here; its format is whatever the setter or
	 * deserializer supplied.
	 */
	private String startTime;// 登录时间
	private String EmpRoleName;// 权限
	/**
	 * menuList is one String rather than a collection; this class does not split it into entries.
	 */
	private String menuList;// 根据权限存在不同菜单的list
	//身份证号
	private String  IDcard;
	//家庭地址
	private String  address;
	//员工生日
	private String  birthday;
	//学历
	private String  graduate;
	//登录类型
	private String  loginType;
	//政治面貌
	private String  politic;
	//全网的卡号
	private String  oneCardID;
	//手机号
	private String  telephone;
	//工龄
	private String  serviceAge;
	//性别
	private String  sex;
	public String getAddress() {
		return address;
	}
	public String getBirthday() {
		return birthday;
	}
	public String getCardID() {
		return CardID;
	}
	public String getEmpID() {
		return EmpID;
	}
	public String getEmpRole() {
		return EmpRole;
	}
	public String getEmpRoleName() {
		return EmpRoleName;
	}
	public String getFailReason() {
		return FailReason;
	}
	public String getGraduate() {
		return graduate;
	}
	public String getIDcard() {
		return IDcard;
	}
	public String getLoginType() {
		return loginType;
	}
	public String getMenuList() {
		return menuList;
	}
	public String getName() {
		return Name;
	}
	/**
	 * oneCardID is a separate field from CardID; neither getter falls back to the other.
	 */
	public String getOneCardID() {
		return oneCardID;
	}
	public String getOrgID() {
		return OrgID;
	}
	public String getOrgName() {
		return OrgName;
	}
	public String getOrgType() {
		return OrgType;
	}
	public String getPolitic() {
		return politic;
	}
	
	public String getServiceAge() {
		return serviceAge;
	}
	public String getSex() {
		return sex;
	}
	
	public String getStartTime() {
		return startTime;
	}
	public String getTelephone() {
		return telephone;
	}
	public String getUserID() {
		return UserID;
	}
	public boolean isIsSuccess() {
		return IsSuccess;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	
	/**
	 * The field starts with a capital letter and the parameter does not, so the two names differ
	 * and the assignment needs no this.; setIDcard relies on the same difference between IDcard
	 * and iDcard.
	 */
	public void setCardID(String cardID) {
		CardID = cardID;
	}
	
	public void setEmpID(String empID) {
		EmpID = empID;
	}
	public void setEmpRole(String empRole) {
		EmpRole = empRole;
	}
	public void setEmpRoleName(String empRoleName) {
		EmpRoleName = empRoleName;
	}
	public void setFailReason(String failReason) {
		FailReason = failReason;
	}
	public void setGraduate(String graduate) {
		this.graduate = graduate;
	}
	public void setIDcard(String iDcard) {
		IDcard = iDcard;
	}
	public void setIsSuccess(boolean isSuccess) {
		IsSuccess = isSuccess;
	}
	public void setLoginType(String loginType) {
		this.loginType = loginType;
	}
	public void setMenuList(String menuList) {
		this.menuList = menuList;
	}
	public void setName(String name) {
		Name = name;
	}
	public void setOneCardID(String oneCardID) {
		this.oneCardID = oneCardID;
	}
	public void setOrgID(String orgID) {
		OrgID = orgID;
	}
	
	public void setOrgName(String orgName) {
		OrgName = orgName;
	}
	public void setOrgType(String orgType) {
		OrgType = orgType;
	}
	public void setPolitic(String politic) {
		this.politic = politic;
	}
	public void setServiceAge(String serviceAge) {
		this.serviceAge = serviceAge;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
	public void setUserID(String userID) {
		UserID = userID;
	}
	
}
