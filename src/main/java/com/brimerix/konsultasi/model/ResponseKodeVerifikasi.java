/*
 * Gson fills these fields from a JSON reply with data, isSuccess and msg keys; no setters exist,
 * and an absent key leaves null or false.
 */
package com.brimerix.konsultasi.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseKodeVerifikasi{

	@SerializedName("data")
	private List<DataItemKodeVerifikasi> data;

	@SerializedName("isSuccess")
	private boolean isSuccess;

	@SerializedName("msg")
	private String msg;

	public List<DataItemKodeVerifikasi> getData(){
		return data;
	}

	public boolean isIsSuccess(){
		return isSuccess;
	}

	public String getMsg(){
		return msg;
	}
}
