/*
 * Holds one string bound to the JSON key myapk, which Gson reads or writes through the field
 * itself rather than the accessors.
 */
package com.brimerix.konsultasi.model;

import com.google.gson.annotations.SerializedName;

public class DataItemApk{

	@SerializedName("myapk")
	private String myapk;

	public void setMyapk(String myapk){
		this.myapk = myapk;
	}

	public String getMyapk(){
		return myapk;
	}

	@Override
 	public String toString(){
		return 
			"DataItemLogin{" +
			"myapk = '" + myapk + '\'' + 
			"}";
		}
}
