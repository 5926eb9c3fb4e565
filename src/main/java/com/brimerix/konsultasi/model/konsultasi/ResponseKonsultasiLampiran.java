/*
 * Gson fills DataItemKonsultasiLampiran entries, isSuccess and msg from the reply.
 */
package com.brimerix.konsultasi.model.konsultasi;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseKonsultasiLampiran{

	@SerializedName("data")
	private List<DataItemKonsultasiLampiran> data;

	@SerializedName("isSuccess")
	private boolean isSuccess;

	@SerializedName("msg")
	private String msg;

	public List<DataItemKonsultasiLampiran> getData(){
		return data;
	}

	/**
	 * KonsultasiDijawabLampiranActivity rebuilds its list only when this is true; an absent key
	 * reads as false.
	 */
	public boolean isIsSuccess(){
		return isSuccess;
	}

	public String getMsg(){
		return msg;
	}
}
