/*
 * Carries a count as the string jumlah, so a caller that needs a number has to parse it.
 */
package com.brimerix.konsultasi.model;

import com.google.gson.annotations.SerializedName;

public class DataItemNotifCount{

	@SerializedName("jumlah")
	private String jumlah;

	public String getJumlah(){
		return jumlah;
	}
}
