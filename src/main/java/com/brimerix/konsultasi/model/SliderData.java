/*
 * Holds one image URL, set by the constructor and read back through getImgUrl.
 */
package com.brimerix.konsultasi.model;

public class SliderData {

	private String imgUrl;

	public SliderData(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getImgUrl() {
		return imgUrl;
	}
}
