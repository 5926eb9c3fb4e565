/*
 * Gson fills nomor from the JSON key of the same name; it stays null if the key is absent.
 */
package com.brimerix.konsultasi.model.konsultasi;

import com.google.gson.annotations.SerializedName;

public class DataItemKonsultasiCek{

	@SerializedName("nomor")
	private String nomor;

	public String getNomor(){
		return nomor;
	}
}
