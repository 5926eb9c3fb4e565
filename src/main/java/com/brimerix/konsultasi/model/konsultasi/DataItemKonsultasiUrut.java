/*
 * Carries the single value of the JSON key urut as text. Gson sets it by reflection, and a missing
 * key leaves it null.
 */
package com.brimerix.konsultasi.model.konsultasi;

import com.google.gson.annotations.SerializedName;

public class DataItemKonsultasiUrut{

	@SerializedName("urut")
	private String urut;

	public void setUrut(String urut){
		this.urut = urut;
	}

	public String getUrut(){
		return urut;
	}

	@Override
 	public String toString(){
		return 
			"DataItem{" +
			"urut = '" + urut + '\'' + 
			"}";
		}
}
