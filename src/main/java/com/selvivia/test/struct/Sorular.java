package com.selvivia.test.struct;

/**
 * One question of the test.
 */
public class Sorular {
	public int soruId;
	public String soru;

	public String getSoru() {
		return soru;
	}
}
