/*
 * Envelope for DataItemApk records with isSuccess and msg, shaped like the ResponseLogin that
 * LoginActivity reads. A missing isSuccess key reads as false, and a missing data key leaves the
 * list null.
 */
package com.brimerix.konsultasi.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseApk{

	@SerializedName("data")
	private List<DataItemApk> data;

	@SerializedName("isSuccess")
	private boolean isSuccess;

	@SerializedName("msg")
	private String msg;

	public List<DataItemApk> getData(){
		return data;
	}

	public boolean isIsSuccess(){
		return isSuccess;
	}

	public String getMsg(){
		return msg;
	}
}
