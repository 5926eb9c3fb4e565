/*
 * Envelope whose data list holds DataItemKodeRendom from the model.konsultasi package, with
 * isSuccess and msg beside it. Gson leaves isSuccess false and data null when those keys are
 * absent, so callers check both before reading a record.
 */
package com.brimerix.konsultasi.model;

import com.brimerix.konsultasi.model.konsultasi.DataItemKodeRendom;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseKodeRendom{

	@SerializedName("data")
	private List<DataItemKodeRendom> data;

	@SerializedName("isSuccess")
	private boolean isSuccess;

	@SerializedName("msg")
	private String msg;

	public List<DataItemKodeRendom> getData(){
		return data;
	}

	public boolean isIsSuccess(){
		return isSuccess;
	}

	public String getMsg(){
		return msg;
	}
}
