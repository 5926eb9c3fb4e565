/*
 * Gson fills the DataItemNotif list, the success flag and the message from the reply's data,
 * isSuccess and msg keys, with getters only.
 */
package com.brimerix.konsultasi.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseNotif{

	@SerializedName("data")
	private List<DataItemNotif> data;

	@SerializedName("isSuccess")
	private boolean isSuccess;

	@SerializedName("msg")
	private String msg;

	public List<DataItemNotif> getData(){
		return data;
	}

	public boolean isIsSuccess(){
		return isSuccess;
	}

	public String getMsg(){
		return msg;
	}
}
