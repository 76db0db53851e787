// Stand-in for Google Mobile Ads' ad listener (the ad SDK is not served).
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}
}
