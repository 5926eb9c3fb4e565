/*
 * Envelope for the DataItemKategoriCari list that the three category adapters display, plus
 * isSuccess and msg. A missing isSuccess stays false and a missing data list stays null.
 */
package com.brimerix.konsultasi.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseKategoriCari{

	@SerializedName("data")
	private List<DataItemKategoriCari> data;

	@SerializedName("isSuccess")
	private boolean isSuccess;

	@SerializedName("msg")
	private String msg;

	public List<DataItemKategoriCari> getData(){
		return data;
	}

	public boolean isIsSuccess(){
		return isSuccess;
	}

	public String getMsg(){
		return msg;
	}
}
