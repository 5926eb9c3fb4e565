/*
 * Holds one news item that Gson fills from the keys judul, tgl, isi and filegambar. With no
 * setters, values arrive only through parsing, and a missing key leaves its field null.
 */
package com.brimerix.konsultasi.model;

import com.google.gson.annotations.SerializedName;

public class DataItemBerita{

	@SerializedName("judul")
	private String judul;

	@SerializedName("tgl")
	private String tgl;

	@SerializedName("isi")
	private String isi;

	@SerializedName("filegambar")
	private String filegambar;

	public String getJudul(){
		return judul;
	}

	public String getTgl(){
		return tgl;
	}

	public String getIsi(){
		return isi;
	}

	public String getFilegambar(){
		return filegambar;
	}
}
