/*
 * Holds one banner record. Gson fills gambar, which stays null when the key is absent.
 */
package com.brimerix.konsultasi.model;

import com.google.gson.annotations.SerializedName;

public class DataItemBanner{

	@SerializedName("gambar")
	private String gambar;

	public String getGambar(){
		return gambar;
	}
}
