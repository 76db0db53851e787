package com.selvivia.test.struct;

/**
 * One option of the question soruId, with the points it adds to the score.
 */
public class Secenekler {
	public int soruId;
	public String secenek;
	public int puan;
}
