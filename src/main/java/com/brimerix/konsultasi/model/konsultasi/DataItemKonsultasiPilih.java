/*
 * Maps one selected consultation from JSON onto fifteen string fields, bound by @SerializedName to
 * keys from jml to isi. Gson sets the fields by reflection and leaves any absent key null. The
 * setters are not used by that parse and simply overwrite a field. Every value, counts and
 * timestamps included, stays as received text.
 */
package com.brimerix.konsultasi.model.konsultasi;

import com.google.gson.annotations.SerializedName;

public class DataItemKonsultasiPilih {

	/**
	 * This is text, not a number: Gson's string adapter stores a JSON 7 as "7". Arithmetic needs
	 * an explicit parse, with null handled.
	 */
	@SerializedName("jml")
	private String jml;

	@SerializedName("nama_login")
	private String namaLogin;

	@SerializedName("email_login")
	private String emailLogin;

	@SerializedName("kategori")
	private String kategori;

	@SerializedName("nomor")
	private String nomor;

	/**
	 * Read from nomor_detail, a key distinct from nomor; the two values are stored separately.
	 */
	@SerializedName("nomor_detail")
	private String nomorDetail;

	/**
	 * Left in whatever format the server sends; nothing here converts it.
	 */
	@SerializedName("datetime")
	private String datetime;

	@SerializedName("email_send")
	private String emailSend;

	@SerializedName("nama_send")
	private String namaSend;

	/**
	 * Held as text even when the JSON carries a number.
	 */
	@SerializedName("id")
	private String id;

	@SerializedName("telp_send")
	private String telpSend;

	@SerializedName("ket")
	private String ket;

	@SerializedName("judul")
	private String judul;

	@SerializedName("telp_login")
	private String telpLogin;

	@SerializedName("isi")
	private String isi;

	/**
	 * None of these setters validates, so null or empty input is stored as given.
	 */
	public void setJml(String jml) {
		this.jml = jml;
	}

	public String getJml() {
		return jml;
	}

	public void setNamaLogin(String namaLogin) {
		this.namaLogin = namaLogin;
	}

	public String getNamaLogin() {
		return namaLogin;
	}

	public void setEmailLogin(String emailLogin) {
		this.emailLogin = emailLogin;
	}

	public String getEmailLogin() {
		return emailLogin;
	}

	public void setKategori(String kategori) {
		this.kategori = kategori;
	}

	public String getKategori() {
		return kategori;
	}

	public void setNomor(String nomor) {
		this.nomor = nomor;
	}

	public String getNomor() {
		return nomor;
	}

	public void setNomorDetail(String nomorDetail) {
		this.nomorDetail = nomorDetail;
	}

	public String getNomorDetail() {
		return nomorDetail;
	}

	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}

	public String getDatetime() {
		return datetime;
	}

	public void setEmailSend(String emailSend) {
		this.emailSend = emailSend;
	}

	public String getEmailSend() {
		return emailSend;
	}

	public void setNamaSend(String namaSend) {
		this.namaSend = namaSend;
	}

	public String getNamaSend() {
		return namaSend;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public void setTelpSend(String telpSend) {
		this.telpSend = telpSend;
	}

	public String getTelpSend() {
		return telpSend;
	}

	public void setKet(String ket) {
		this.ket = ket;
	}

	public String getKet() {
		return ket;
	}

	public void setJudul(String judul) {
		this.judul = judul;
	}

	public String getJudul() {
		return judul;
	}

	public void setTelpLogin(String telpLogin) {
		this.telpLogin = telpLogin;
	}

	public String getTelpLogin() {
		return telpLogin;
	}

	public void setIsi(String isi) {
		this.isi = isi;
	}

	public String getIsi() {
		return isi;
	}

	/**
	 * Prints all fifteen fields in declaration order under their JSON key names; a null field
	 * shows as 'null', for example ket = 'null'.
	 */
	@Override
 	public String toString(){
		return 
			"DataItem{" + 
			"jml = '" + jml + '\'' + 
			",nama_login = '" + namaLogin + '\'' + 
			",email_login = '" + emailLogin + '\'' + 
			",kategori = '" + kategori + '\'' + 
			",nomor = '" + nomor + '\'' + 
			",nomor_detail = '" + nomorDetail + '\'' + 
			",datetime = '" + datetime + '\'' + 
			",email_send = '" + emailSend + '\'' + 
			",nama_send = '" + namaSend + '\'' + 
			",id = '" + id + '\'' + 
			",telp_send = '" + telpSend + '\'' + 
			",ket = '" + ket + '\'' + 
			",judul = '" + judul + '\'' + 
			",telp_login = '" + telpLogin + '\'' + 
			",isi = '" + isi + '\'' + 
			"}";
		}
}
