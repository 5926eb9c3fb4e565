/*
 * Describes one attachment entry of a consultation as nine string fields, bound by @SerializedName
 * to keys such as foto, typefoto and nomor_detail. Gson fills them by reflection and leaves absent
 * keys null. Nothing here decodes or checks the foto value, so its content is passed on as the
 * text that was received.
 */
package com.brimerix.konsultasi.model.konsultasi;

import com.google.gson.annotations.SerializedName;

public class DataItemKonsultasiLampiran{

	@SerializedName("telp")
	private String telp;

	@SerializedName("foto")
	private String foto;

	@SerializedName("typefoto")
	private String typefoto;

	@SerializedName("id")
	private String id;

	/**
	 * ket and the later ketfull are separate keys kept in separate fields; setting one never
	 * changes the other.
	 */
	@SerializedName("ket")
	private String ket;

	@SerializedName("nomor")
	private String nomor;

	@SerializedName("email")
	private String email;

	/**
	 * The Java name differs from the wire key nomor_detail, so only this annotation links the two.
	 */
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

	public void setKetfull(String ketfull){
		this.ketfull = ketfull;
	}

	public String getKetfull(){
		return ketfull;
	}

	/**
	 * Prints all nine fields in declaration order, labelled with their JSON keys; a null shows as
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
