/*
 * Gson fills the DataItemKonsultasi list, the isSuccess flag and msg from the reply.
 */
package com.brimerix.konsultasi.model.konsultasi;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseKonsultasi{

	@SerializedName("data")
	private List<DataItemKonsultasi> data;

	@SerializedName("isSuccess")
	private boolean isSuccess;

	@SerializedName("msg")
	private String msg;

	public List<DataItemKonsultasi> getData(){
		return data;
	}

	/**
	 * KonsultasiDijawabActivity branches on this server flag, not on the HTTP status; it is false
	 * when the key is absent.
	 */
	public boolean isIsSuccess(){
		return isSuccess;
	}

	public String getMsg(){
		return msg;
	}
}
