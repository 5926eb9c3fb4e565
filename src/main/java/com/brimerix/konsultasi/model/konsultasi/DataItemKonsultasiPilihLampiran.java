/*
 * Holds one attachment of a selected consultation as nine string fields, bound by @SerializedName
 * to keys such as telp, foto, typefoto, ket and ketfull. Gson fills them by reflection, so each
 * getter returns exactly the parsed text, and a key absent from the JSON yields null.
 */
package com.brimerix.konsultasi.model.konsultasi;

import com.google.gson.annotations.SerializedName;

public class DataItemKonsultasiPilihLampiran {

	@SerializedName("telp")
	private String telp;

	/**
	 * Stored as the raw string from the key foto. This class neither decodes nor checks it, and
	 * typefoto is kept in its own field.
	 */
	@SerializedName("foto")
	private String foto;

	@SerializedName("typefoto")
	private String typefoto;

	@SerializedName("id")
	private String id;

	@SerializedName("ket")
	private String ket;

	@SerializedName("nomor")
	private String nomor;

	@SerializedName("email")
	private String email;

	@SerializedName("nomor_detail")
	private String nomorDetail;

	@SerializedName("ketfull")
	private String ketfull;

	public void setTelp(String telp){
		this.telp = telp;
	}

	public String getTelp(){
		return telp;
	}

	public void setFoto(String foto){
		this.foto = foto;
	}

	public String getFoto(){
		return foto;
	}

	public void setTypefoto(String typefoto){
		this.typefoto = typefoto;
	}

	public String getTypefoto(){
		return typefoto;
	}

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return id;
	}

	public void setKet(String ket){
		this.ket = ket;
	}

	public String getKet(){
		return ket;
	}

	public void setNomor(String nomor){
		this.nomor = nomor;
	}

	public String getNomor(){
		return nomor;
	}

	public void setEmail(String email){
		this.email = email;
	}

	public String getEmail(){
		return email;
	}

	public void setNomorDetail(String nomorDetail){
		this.nomorDetail = nomorDetail;
	}

	public String getNomorDetail(){
		return nomorDetail;
	}

	/**
	 * ketfull is independent of ket, so setting one never changes the other.
	 */
	public void setKetfull(String ketfull){
		this.ketfull = ketfull;
	}

	public String getKetfull(){
		return ketfull;
	}

	/**
	 * Emits all nine fields in declaration order, labelled with their JSON keys; null prints as
	 * 'null'.
	 */
	@Override
 	public String toString(){
		return 
			"DataItem{" + 
			"telp = '" + telp + '\'' + 
			",foto = '" + foto + '\'' + 
			",typefoto = '" + typefoto + '\'' + 
			",id = '" + id + '\'' + 
			",ket = '" + ket + '\'' + 
			",nomor = '" + nomor + '\'' + 
			",email = '" + email + '\'' + 
			",nomor_detail = '" + nomorDetail + '\'' + 
			",ketfull = '" + ketfull + '\'' + 
			"}";
		}
}
