/*
 * Holds one category as Gson parses it. The three category adapters show nama_kategori and pass
 * both values on as extras.
 */
package com.brimerix.konsultasi.model;

import com.google.gson.annotations.SerializedName;

public class DataItemKategoriCari{

	@SerializedName("nama_kategori")
	private String namaKategori;

	@SerializedName("ket_kategori")
	private String ketKategori;

	public String getNamaKategori(){
		return namaKategori;
	}

	public String getKetKategori(){
		return ketKategori;
	}
}
