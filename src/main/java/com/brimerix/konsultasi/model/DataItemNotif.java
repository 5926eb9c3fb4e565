/*
 * Holds one notification record with twelve String fields, each filled by Gson from the JSON key
 * in its annotation. There are no setters, so parsing is the only way values arrive. id, status
 * and baca_notif are also Strings, so callers compare or parse them as text. A key missing from
 * the reply leaves its field null.
 */
package com.brimerix.konsultasi.model;

import com.google.gson.annotations.SerializedName;

public class DataItemNotif{

	@SerializedName("id")
	private String id;

	@SerializedName("judul")
	private String judul;

	@SerializedName("isi")
	private String isi;

	@SerializedName("nomor")
	private String nomor;

	@SerializedName("kategori")
	private String kategori;

	@SerializedName("email")
	private String email;

	@SerializedName("telp")
	private String telp;

	@SerializedName("status")
	private String status;

	@SerializedName("baca_notif")
	private String bacaNotif;

	@SerializedName("nama")
	private String nama;

	@SerializedName("title")
	private String title;

	@SerializedName("date")
	private String date;

	public String getId(){
		return id;
	}

	public String getJudul(){
		return judul;
	}

	public String getIsi(){
		return isi;
	}

	public String getNomor(){
		return nomor;
	}

	public String getKategori(){
		return kategori;
	}

	public String getEmail(){
		return email;
	}

	public String getTelp(){
		return telp;
	}

	public String getStatus(){
		return status;
	}

	public String getBacaNotif(){
		return bacaNotif;
	}

	public String getNama(){
		return nama;
	}

	public String getTitle(){
		return title;
	}

	public String getDate(){
		return date;
	}
}
