package com.selvivia.test.startAppInfo;

/**
 * The StartApp account id and this test's app id there.
 */
public class StartAppInfo {
	public static String getStartAppAccountId() {
		return "100000000";
	}

	public static String getStartAppId_CesaretTesti() {
		return "200000000";
	}
}
