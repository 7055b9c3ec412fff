/*
 * Describes one focus link between two users: the user who focuses, the user focused on, their
 * numeric ids, an add time and a status, plus a focus count, an address and a newest answer time.
 * Values are only stored and returned; no method checks or combines them.
 */
package com.syroro.app.bean.user;

import com.syroro.app.bean.BaseBean;

public class UserFocusBean extends BaseBean {
	private static final long serialVersionUID = geneSerUID("UserFocusBean");

	private int focusNum;
	private String address;
	private String newestAnswerTime;

	public int getFocusNum() {
		return focusNum;
	}

	public void setFocusNum(int focusNum) {
		this.focusNum = focusNum;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getNewestAnswerTime() {
		return newestAnswerTime;
	}

	public void setNewestAnswerTime(String newestAnswerTime) {
		this.newestAnswerTime = newestAnswerTime;
	}

	/**
	 * The user objects and their numeric ids are set independently, so setting focus_user does not
	 * update focus_user_id and the two can disagree.
	 */
	private UserInfoBean focus_user;
	private UserInfoBean focused_user;
	private int focus_user_id;
	private int focused_user_id;
	private String addTime;
	private int status;

	public UserInfoBean getFocus_user() {
		return focus_user;
	}
	public void setFocus_user(UserInfoBean focus_user) {
		this.focus_user = focus_user;
	}
	public UserInfoBean getFocused_user() {
		return focused_user;
	}
	public void setFocused_user(UserInfoBean focused_user) {
		this.focused_user = focused_user;
	}
	public int getFocus_user_id() {
		return focus_user_id;
	}
	public void setFocus_user_id(int focus_user_id) {
		this.focus_user_id = focus_user_id;
	}
	public int getFocused_user_id() {
		return focused_user_id;
	}
	public void setFocused_user_id(int focused_user_id) {
		this.focused_user_id = focused_user_id;
	}
	
	/**
	 * These overrides just read and write the id field from BaseBean, adding no logic.
	 */
	@Override
	public int getId() {
		return id;
	}
	@Override
	public void setId(int id) {
		this.id = id;
	}
	public String getAddTime() {
		return addTime;
	}
	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	
}
