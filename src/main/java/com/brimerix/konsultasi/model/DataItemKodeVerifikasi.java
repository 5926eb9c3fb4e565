/*
 * Carries the single value of the JSON key kode_daftar. Gson fills the field directly by
 * reflection, and a response without that key leaves it null.
 */
package com.brimerix.konsultasi.model;

import com.google.gson.annotations.SerializedName;

public class DataItemKodeVerifikasi{

	@SerializedName("kode_daftar")
	private String kodeDaftar;

	public void setKodeDaftar(String kodeDaftar){
		this.kodeDaftar = kodeDaftar;
	}

	public String getKodeDaftar(){
		return kodeDaftar;
	}

	@Override
 	public String toString(){
		return 
			"DataItem{" +
			"kode_daftar = '" + kodeDaftar + '\'' + 
			"}";
		}
}
