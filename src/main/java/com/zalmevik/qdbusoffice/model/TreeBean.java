/*
 * Represents one tree node whose int id and parent id link it to other nodes, with a display name.
 * The seven-argument constructor also stores string ids, an org id and an org type, and
 * precomputes the name's length and, for each character, its Hanyu Pinyin readings from pinyin4j
 * into hans, where index i holds the readings of name.charAt(i).
 */
package com.zalmevik.qdbusoffice.model;

import com.a.a.a.f;
import com.a.a.a.g;
import com.a.a.a.h;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * 树的实体类 包括树的标识id，父id，名称以及该名称的长度，名称的拼音
 * 
 * 
 */
public class TreeBean {
	@g
	private String name;
	private String desc;
	/**
	 * 树的名称的长度
	 */
	private int length;
	/**
	 * 树的唯一标识
	 */
	@f
	private int _id;
	/**
	 * 父标识
	 */
	@h
	private int parentId;
	/**
	 * 名称拼音（字母形式）
	 */
	private List<String[]> hans;
	/**
	 * 当前元素的id
	 */
	private String erpid;
	/**
	 * 父元素的id
	 */
	private String erppid;
	/**
	 * 组织id
	 */
	private String erporgid;
	//组织类型
	private String orgtype;

	/**
	 * Sets only id, parent id and name; length stays 0 and hans stays null, so code reading them
	 * needs a node built by the longer constructor.
	 */
	public TreeBean(int _Id, int parentId, String name) {
		this.set_id(_Id);
		this.setParentId(parentId);
		this.setName(name);
	}

	/**
	 * 
	 * @param _Id
	 *            自身id
	 * @param parentId
	 *            父id
	 * @param name
	 *            名字描述
	 * @param erpid
	 *            id
	 * @param erppid
	 *            父id
	 * @param erporgid
	 *            标示
	 * @param orgtype
	 *            组织类型
	 */
	public TreeBean(int _Id, int parentId, String name, String erpid,
			String erppid, String erporgid, String orgtype) {
		super();
		this.set_id(_Id);
		this.setParentId(parentId);
		this.setName(name);
		this.erpid = erpid;
		this.erppid = erppid;
		this.erporgid = erporgid;
		this.orgtype = orgtype;
		
		// name must not be null, since length() is called on it. The loop adds one entry per char:
		// a two-character Chinese name gives hans two arrays, each listing every reading of that
		// character (several for a polyphonic one), while PinyinHelper returns null for a
		// non-Chinese character such as a digit.
		this.length = name.length();
		hans = new ArrayList<String[]>();
		for (int i = 0; i < length; i++) {
			hans.add(PinyinHelper.toHanyuPinyinStringArray(name.charAt(i)));
		}

	}

	public String getErpid() {
		return erpid;
	}

	public String getErporgid() {
		return erporgid;
	}

	public String getErppid() {
		return erppid;
	}
	public List<String[]> getHans() {
		return hans;
	}
	public int getLength() {
		return length;
	}
	public String getName() {
		return name;
	}
	
	public String getOrgtype() {
		return orgtype;
	}

	public int getParentId() {
		return parentId;
	}
	public int get_id() {
		return _id;
	}
	public void setErpid(String erpid) {
		this.erpid = erpid;
	}
	
	public void setErporgid(String erporgid) {
		this.erporgid = erporgid;
	}
	
	public void setErppid(String erppid) {
		this.erppid = erppid;
	}
	
	/**
	 * Changes only name; length and hans keep describing the name given to the constructor.
	 */
	public void setName(String name) {
		this.name = name;
	}

	public void setOrgtype(String orgtype) {
		this.orgtype = orgtype;
	}

	public void setParentId(int parentId) {
		this.parentId = parentId;
	}
	public void set_id(int _id) {
		this._id = _id;
	}
	
}
