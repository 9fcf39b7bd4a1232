/*
 * Carries a success flag and a message. IsSuccess defaults to false, so an unset result reads as
 * failure.
 */
package com.zalmevik.qdbusoffice.model;

public class SiKuanModel {
	private boolean IsSuccess;
	private String Msg;

	public String getMsg() {
		return Msg;
	}

	public boolean isIsSuccess() {
		return IsSuccess;
	}

	public void setIsSuccess(boolean isSuccess) {
		IsSuccess = isSuccess;
	}

	public void setMsg(String msg) {
		Msg = msg;
	}
}
