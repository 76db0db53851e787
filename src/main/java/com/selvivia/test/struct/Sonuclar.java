package com.selvivia.test.struct;

/**
 * One result of the test. A detail text the result does not have stays null.
 */
public class Sonuclar {
	public String sonuc;
	public String detay1;
	public String detay2;
	public String detay3;

	public String getSonuc() {
		return sonuc;
	}
}
