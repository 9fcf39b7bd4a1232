/*
 * Holds the five string properties of one work plan type entry (id, parent, type name, item key
 * and item value) with plain getters and setters and no logic.
 */
package com.zalmevik.qdbusoffice.model;

/**
 * 工作计划类型属性
 * 
 *
 */
public class Typeentry {

	/**
	 *  工作计划类型id
	 */
	private String TypeentryID;
	/**
	 *  工作计划父类型
	 */
	private String Parent;
	/**
	 *   工作计划类型名称
	 */
	private String TypeName;
	/**
	 *   类型名称
	 */
	private String ItemKey;
	/**
	 *   工作计划类型值
	 */
	private String ItemValue;
	/**
	 * Accessors pass values through unchanged, so an unset property reads as null and no check is
	 * made on empty or duplicate values.
	 */
	public String getItemKey() {
		return ItemKey;
	}
	public String getItemValue() {
		return ItemValue;
	}
	public String getParent() {
		return Parent;
	}
	
	public String getTypeName() {
		return TypeName;
	}
	public String getTypeentryID() {
		return TypeentryID;
	}
	public void setItemKey(String itemKey) {
		ItemKey = itemKey;
	}
	public void setItemValue(String itemValue) {
		ItemValue = itemValue;
	}
	public void setParent(String parent) {
		Parent = parent;
	}
	public void setTypeName(String typeName) {
		TypeName = typeName;
	}
	public void setTypeentryID(String typeentryID) {
		TypeentryID = typeentryID;
	}
}
