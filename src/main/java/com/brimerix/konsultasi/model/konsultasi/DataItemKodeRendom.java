/*
 * Carries the one value of the JSON key kode_rendom. Gson fills the field by reflection, and it
 * stays null when the key is absent.
 */
package com.brimerix.konsultasi.model.konsultasi;

import com.google.gson.annotations.SerializedName;

public class DataItemKodeRendom{

	@SerializedName("kode_rendom")
	private String kodeRendom;

	public void setKodeRendom(String kodeRendom){
		this.kodeRendom = kodeRendom;
	}

	public String getKodeRendom(){
		return kodeRendom;
	}

	/**
	 * A null value prints as kode_rendom = 'null'.
	 */
	@Override
 	public String toString(){
		return 
			"DataItem{" +
			"kode_rendom = '" + kodeRendom + '\'' + 
			"}";
		}
}
