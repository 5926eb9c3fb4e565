/*
 * Maps one consultation record from JSON onto twenty-one string fields, each tied to its wire key
 * by @SerializedName. Renaming a Java field does not change parsing, but changing an annotation
 * does. Gson writes the fields directly by reflection, so parsing does not need the setters. Every
 * value, including counts and times such as jml, jmlfile and datetime, stays as received text, and
 * any key missing from the response leaves its field null.
 */
package com.brimerix.konsultasi.model.konsultasi;

import com.google.gson.annotations.SerializedName;

public class DataItemKonsultasi {

	@SerializedName("user_status")
	private String userStatus;

	/**
	 * Kept as text; Gson's string adapter reads a JSON number here as its digits, so 5 arrives as
	 * "5". Parse it, and handle null, before doing any arithmetic.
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

	@SerializedName("departemen")
	private String departemen;

	/**
	 * Stored exactly as the server formats it; nothing in this class turns it into a date type.
	 */
	@SerializedName("datetime")
	private String datetime;

	@SerializedName("email_send")
	private String emailSend;

	@SerializedName("nama_send")
	private String namaSend;

	@SerializedName("id")
	private String id;

	@SerializedName("telp_send")
	private String telpSend;

	@SerializedName("judul")
	private String judul;

	@SerializedName("telp_login")
	private String telpLogin;

	@SerializedName("isi")
	private String isi;

	@SerializedName("status")
	private String status;

	@SerializedName("kode")
	private String kode;

	/**
	 * Text like every other field here, so code that treats it as a score or number must parse it
	 * and handle a missing key.
	 */
	@SerializedName("nilai")
	private String nilai;

	@SerializedName("jmlfile")
	private String jmlfile;

	@SerializedName("feedback_status")
	private String feedbackStatus;

	@SerializedName("feedback_uploadfile")
	private String feedbackUploadfile;

	/**
	 * The setters and getters that follow only assign and return. None of them validates or trims,
	 * so an empty string or null is stored as given.
	 */
	public void setKode(String kode) {
		this.kode = kode;
	}
	public String getKode() {
		return kode;
	}
	public void setNilai(String nilai) {
		this.nilai = nilai;
	}
	public String getNilai(){
		return nilai;
	}

	public void setUserStatus(String userStatus) {
		this.userStatus = userStatus;
	}

	public String getUserStatus() {
		return userStatus;
	}

	public void setJml(String jml){
		this.jml = jml;
	}

	public String getJml(){
		return jml;
	}

	public void setJmlfile(String jmlfile) {
		this.jmlfile = jmlfile;
	}

	public String getJmlfile() {
		return jmlfile;
	}

	public void setNamaLogin(String namaLogin){
		this.namaLogin = namaLogin;
	}

	public String getNamaLogin(){
		return namaLogin;
	}

	public void setEmailLogin(String emailLogin){
		this.emailLogin = emailLogin;
	}

	public String getEmailLogin(){
		return emailLogin;
	}

	public void setKategori(String kategori){
		this.kategori = kategori;
	}

	public String getKategori(){
		return kategori;
	}

	public void setNomor(String nomor){
		this.nomor = nomor;
	}

	public String getNomor(){
		return nomor;
	}

	public void setDepartemen(String departemen){
		this.departemen = departemen;
	}

	public String getDepartemen(){
		return departemen;
	}

	public void setDatetime(String datetime){
		this.datetime = datetime;
	}

	public String getDatetime(){
		return datetime;
	}

	public void setEmailSend(String emailSend){
		this.emailSend = emailSend;
	}

	public String getEmailSend(){
		return emailSend;
	}

	public void setNamaSend(String namaSend){
		this.namaSend = namaSend;
	}

	public String getNamaSend(){
		return namaSend;
	}

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return id;
	}

	public void setTelpSend(String telpSend){
		this.telpSend = telpSend;
	}

	public String getTelpSend(){
		return telpSend;
	}

	public void setJudul(String judul){
		this.judul = judul;
	}

	public String getJudul(){
		return judul;
	}

	public void setTelpLogin(String telpLogin){
		this.telpLogin = telpLogin;
	}

	public String getTelpLogin(){
		return telpLogin;
	}

	public void setIsi(String isi){
		this.isi = isi;
	}

	public String getIsi(){
		return isi;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
	}

	public void setFeedbackStatus(String feedbackStatus){
		this.feedbackStatus = feedbackStatus;
	}

	public String getFeedbackStatus(){
		return feedbackStatus;
	}

	public void setFeedbackUploadfile(String feedbackUploadfile){
		this.feedbackUploadfile = feedbackUploadfile;
	}

	public String getFeedbackUploadfile(){
		return feedbackUploadfile;
	}

	/**
	 * Labels each value with its JSON key rather than the Java name, and covers the sixteen fields
	 * from user_status to status. kode, nilai, jmlfile and both feedback fields do not appear in
	 * the text. A null field prints as 'null', for example judul = 'null'.
	 */
	@Override
 	public String toString(){
		return 
			"DataItem{" +
			"user_status = '" + userStatus + '\'' +
			",jml = '" + jml + '\'' + 
			",nama_login = '" + namaLogin + '\'' + 
			",email_login = '" + emailLogin + '\'' + 
			",kategori = '" + kategori + '\'' + 
			",nomor = '" + nomor + '\'' + 
			",departemen = '" + departemen + '\'' + 
			",datetime = '" + datetime + '\'' + 
			",email_send = '" + emailSend + '\'' + 
			",nama_send = '" + namaSend + '\'' + 
			",id = '" + id + '\'' + 
			",telp_send = '" + telpSend + '\'' + 
			",judul = '" + judul + '\'' + 
			",telp_login = '" + telpLogin + '\'' + 
			",isi = '" + isi + '\'' + 
			",status = '" + status + '\'' +
			"}";
		}
}
