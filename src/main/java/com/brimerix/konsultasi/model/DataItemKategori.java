/*
 * Wraps one name string that is set through the first constructor or setNama; the class has no
 * Gson key annotations.
 */
package com.brimerix.konsultasi.model;

public class DataItemKategori{

	private String nama;

	public DataItemKategori(String nama) {
		this.nama = nama;
	}

	/**
	 * nama stays null after this constructor until setNama is called.
	 */
	public DataItemKategori(DataItemUser user) {
	}

	public void setNama(String nama){
		this.nama = nama;
	}

	public String getNama(){
		return nama;
	}

}
