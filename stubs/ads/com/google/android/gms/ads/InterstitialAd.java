// Stand-in for Google Mobile Ads' interstitial (the ad SDK is not served): loadAd makes it loaded; show()
// shows nothing, logs "show" under the tag InterstitialAd and closes it at once through its listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		Log.i("InterstitialAd", "show");
		loaded = false;
		if (listener != null) {
			listener.onAdClosed();
		}
	}
}
