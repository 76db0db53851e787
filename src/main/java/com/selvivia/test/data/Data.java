/*
 * Holds the current test's data in static fields that every screen reads. WebService.getTestBilgi
 * writes the five single values, while the three lists start empty and change only when a setter
 * replaces them. Nothing here fetches, copies or synchronises, and each getter returns the stored
 * object itself.
 */
package com.selvivia.test.data;

import java.util.ArrayList;

import com.selvivia.test.struct.Secenekler;
import com.selvivia.test.struct.Sonuclar;
import com.selvivia.test.struct.Sorular;

/**
 * What the screens share: the test's info from WebService.getTestBilgi and its lists.
 */
public class Data {
	/**
	 * Each list's getter returns this same object, so an item a caller adds or removes is seen by
	 * every later reader until a setter swaps in another list.
	 */
	private static ArrayList<Sorular> _sorular = new ArrayList<Sorular>();
	private static ArrayList<Secenekler> _secenekler = new ArrayList<Secenekler>();
	private static ArrayList<Sonuclar> _sonuclar = new ArrayList<Sonuclar>();
	/** Null when the test has no warning. */
	private static String uyari;
	/**
	 * Like uyari, these texts are null when the service's answer leaves them out or sends JSON
	 * null.
	 */
	private static String buttontext;
	private static String buttonurl;
	private static String mobilTestUrl;
	/** An interstitial is shown every showcnt questions. */
	private static int showcnt;

	public static ArrayList<Sorular> get_sorular() { return _sorular; }
	public static void set_sorular(ArrayList<Sorular> sorular) { _sorular = sorular; }
	public static ArrayList<Secenekler> get_secenekler() { return _secenekler; }
	public static void set_secenekler(ArrayList<Secenekler> secenekler) { _secenekler = secenekler; }
	public static ArrayList<Sonuclar> get_sonuclar() { return _sonuclar; }
	public static void set_sonuclar(ArrayList<Sonuclar> sonuclar) { _sonuclar = sonuclar; }

	public static String getUyari() { return uyari; }
	public static void setUyari(String value) { uyari = value; }
	public static String getButtontext() { return buttontext; }
	public static void setButtontext(String value) { buttontext = value; }
	public static String getButtonurl() { return buttonurl; }
	public static void setButtonurl(String value) { buttonurl = value; }
	public static String getMobilTestUrl() { return mobilTestUrl; }
	public static void setMobilTestUrl(String value) { mobilTestUrl = value; }
	public static int getShowcnt() { return showcnt; }
	public static void setShowcnt(int value) { showcnt = value; }
}
