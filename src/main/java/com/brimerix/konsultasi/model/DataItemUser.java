/*
 * Holds one name string, set through the first constructor or setNama.
 */
package com.brimerix.konsultasi.model;

public class DataItemUser{

	private String nama;

	public DataItemUser(String nama) {
		this.nama = nama;
	}

	/**
	 * nama stays null after this constructor until setNama is called.
	 */
	public DataItemUser(DataItemUser user) {

	}

	public void setNama(String nama){
		this.nama = nama;
	}

	public String getNama(){
		return nama;
	}

}
