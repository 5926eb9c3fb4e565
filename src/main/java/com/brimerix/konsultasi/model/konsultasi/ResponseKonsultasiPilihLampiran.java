/*
 * Gson maps data into DataItemKonsultasiPilihLampiran entries and copies isSuccess and msg; no
 * setters exist, and absent keys leave null or false.
 */
package com.brimerix.konsultasi.model.konsultasi;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseKonsultasiPilihLampiran{

	@SerializedName("data")
	private List<DataItemKonsultasiPilihLampiran> data;

	@SerializedName("isSuccess")
	private boolean isSuccess;

	@SerializedName("msg")
	private String msg;

	public List<DataItemKonsultasiPilihLampiran> getData(){
		return data;
	}

	public boolean isIsSuccess(){
		return isSuccess;
	}

	public String getMsg(){
		return msg;
	}
}
