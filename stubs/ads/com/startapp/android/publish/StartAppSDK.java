// Stand-in for StartApp's SDK set-up (the ad SDK is not served): it does nothing.
package com.startapp.android.publish;

import android.app.Activity;

public class StartAppSDK {
	public static void init(Activity activity, String accountId, String appId, boolean returnAds) {
	}
}
