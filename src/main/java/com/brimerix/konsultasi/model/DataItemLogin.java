/*
 * Maps seven string keys of a login payload, from mytelp to myid, onto private fields. Gson fills
 * these fields by reflection, so parsing does not need the setters. Each getter returns the raw
 * text as it was received, and a key absent from the JSON leaves its field null.
 */
package com.brimerix.konsultasi.model;

import com.google.gson.annotations.SerializedName;

public class DataItemLogin{

	@SerializedName("mytelp")
	private String mytelp;

	@SerializedName("mynama")
	private String mynama;

	@SerializedName("myemail")
	private String myemail;

	@SerializedName("myinstansi")
	private String myinstansi;

	@SerializedName("mystatus")
	private String mystatus;

	@SerializedName("mydevice")
	private String mydevice;

	/**
	 * Kept as a String; if the server sends a number here, Gson's string adapter returns its text,
	 * so 42 becomes "42".
	 */
	@SerializedName("myid")
	private String myid;

	public void setMyinstansi(String myinstansi){
		this.myinstansi = myinstansi;
	}

	public String getMyinstansi(){
		return myinstansi;
	}

	public void setMytelp(String mytelp){
		this.mytelp = mytelp;
	}

	public String getMytelp(){
		return mytelp;
	}

	public void setMynama(String mynama){
		this.mynama = mynama;
	}

	public String getMynama(){
		return mynama;
	}

	public void setMyemail(String myemail){
		this.myemail = myemail;
	}

	public String getMyemail(){
		return myemail;
	}

	public void setMystatus(String mystatus){
		this.mystatus = mystatus;
	}

	public String getMystatus(){
		return mystatus;
	}

	public void setMydevice(String mydevice){
		this.mydevice = mydevice;
	}

	public String getMydevice(){
		return mydevice;
	}

	public void setMyid(String myid){
		this.myid = myid;
	}

	public String getMyid(){
		return myid;
	}

	/**
	 * Joins six fields as key = 'value' pairs; myinstansi is not part of the text, and a null
	 * field prints as 'null'.
	 */
	@Override
 	public String toString(){
		return 
			"DataItemLogin{" +
			"mytelp = '" + mytelp + '\'' + 
			",mynama = '" + mynama + '\'' + 
			",myemail = '" + myemail + '\'' + 
			",mystatus = '" + mystatus + '\'' + 
			",mydevice = '" + mydevice + '\'' + 
			",myid = '" + myid + '\'' + 
			"}";
		}
}
