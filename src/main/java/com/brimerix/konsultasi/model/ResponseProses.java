/*
 * Gson reads only isSuccess and msg; other keys in the reply are ignored for lack of a matching
 * field.
 */
package com.brimerix.konsultasi.model;

import com.google.gson.annotations.SerializedName;

public class ResponseProses{

	@SerializedName("isSuccess")
	private boolean isSuccess;

	@SerializedName("msg")
	private String msg;

	public boolean isIsSuccess(){
		return isSuccess;
	}

	public String getMsg(){
		return msg;
	}
}
