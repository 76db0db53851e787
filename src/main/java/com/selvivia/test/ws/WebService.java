/*
 * Fetches each call's JSON from the service and turns it into the app's types. getir does the HTTP
 * exchange and returns the body. getTestBilgi stores its values in Data, while the three list
 * calls return new lists for the caller to keep.
 */
package com.selvivia.test.ws;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.selvivia.test.data.Data;
import com.selvivia.test.struct.Secenekler;
import com.selvivia.test.struct.Sonuclar;
import com.selvivia.test.struct.Sorular;

/**
 * HTTP client of the test web service: GET adres + call + "?testId=" + id answers JSON. Every
 * failure (no answer, an error status, an unknown test, an answer that can't be read) throws.
 */
public class WebService {
	/** The service's address, on this machine unless it is pointed elsewhere. */
	public static String adres = "http://localhost:8089/";

	/**
	 * The id is URL-encoded and appended to adres, the call name and "?testId=", so id 1 for
	 * getSorular ends in getSorular?testId=1. Connect and read each give up after ten seconds, and
	 * disconnect in finally runs on success and on every throw.
	 */
	private static String getir(String metod, String testId) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(adres + metod + "?testId="
				+ URLEncoder.encode(testId, "UTF-8")).openConnection();
		c.setConnectTimeout(10000);
		c.setReadTimeout(10000);
		try {
			// Any status but 200 throws here, before the body is read.
			if (c.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException(metod + ": HTTP " + c.getResponseCode());
			}
			BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), "UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (String line; (line = in.readLine()) != null;) {
				// Every line gets a trailing newline back, and the JSON parser treats these as
				// whitespace.
				sb.append(line).append('\n');
			}
			return sb.toString();
		} finally {
			c.disconnect();
		}
	}

	private static String metin(JSONObject o, String ad) {
		// A missing key and a JSON null both give null; any other value is returned as its text.
		return o.isNull(ad) ? null : o.optString(ad);
	}

	public static void getTestBilgi(String testId) throws Exception {
		JSONObject o = new JSONObject(getir("getTestBilgi", testId));
		Data.setUyari(metin(o, "uyari"));
		Data.setButtontext(metin(o, "buttontext"));
		Data.setButtonurl(metin(o, "buttonurl"));
		Data.setMobilTestUrl(metin(o, "mobilTestUrl"));
		// getInt throws when showcnt is missing or not a number, but only after the four texts
		// have already been written to Data.
		Data.setShowcnt(o.getInt("showcnt"));
	}

	public static ArrayList<Sorular> getSorular(String testId) throws Exception {
		JSONArray a = new JSONArray(getir("getSorular", testId));
		ArrayList<Sorular> list = new ArrayList<Sorular>();
		for (int i = 0; i < a.length(); i++) {
			Sorular s = new Sorular();
			// A missing or mistyped field in any element throws, so one bad entry fails the whole
			// list; items keep the array's order.
			s.soruId = a.getJSONObject(i).getInt("soruId");
			s.soru = a.getJSONObject(i).getString("soru");
			list.add(s);
		}
		return list;
	}

	public static ArrayList<Secenekler> getSecenekler(String testId) throws Exception {
		JSONArray a = new JSONArray(getir("getSecenekler", testId));
		ArrayList<Secenekler> list = new ArrayList<Secenekler>();
		for (int i = 0; i < a.length(); i++) {
			Secenekler s = new Secenekler();
			s.soruId = a.getJSONObject(i).getInt("soruId");
			s.secenek = a.getJSONObject(i).getString("secenek");
			s.puan = a.getJSONObject(i).getInt("puan");
			list.add(s);
		}
		return list;
	}

	public static ArrayList<Sonuclar> getSonuclar(String testId) throws Exception {
		JSONArray a = new JSONArray(getir("getSonuclar", testId));
		ArrayList<Sonuclar> list = new ArrayList<Sonuclar>();
		for (int i = 0; i < a.length(); i++) {
			Sonuclar s = new Sonuclar();
			s.sonuc = a.getJSONObject(i).getString("sonuc");
			// sonuc is required, while each detail may be absent and then stays null.
			s.detay1 = metin(a.getJSONObject(i), "detay1");
			s.detay2 = metin(a.getJSONObject(i), "detay2");
			s.detay3 = metin(a.getJSONObject(i), "detay3");
			list.add(s);
		}
		return list;
	}
}
