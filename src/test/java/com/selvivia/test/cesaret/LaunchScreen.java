/*
 * Starts whatever activity the manifest names as launcher, with a WebServiceStub serving on port
 * 8089. It waits for the background work, then prints the visible text of the activity's window
 * and of any dialog still showing.
 */
package com.selvivia.test.cesaret;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.selvivia.test.ws.WebServiceStub;

/**
 * The start, not a test: runs the manifest's launcher activity while the web service stand-in serves its
 * data on WebService's default address, and prints what the screen then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchScreen {
	@Test
	public void start() throws Exception {
		// 8089 is the port in WebService's default adres, so adres needs no change; stop in
		// finally frees the port even when the run fails.
		WebServiceStub stub = new WebServiceStub(8089);
		try {
			Context c = RuntimeEnvironment.getApplication();
			Intent launch = c.getPackageManager().getLaunchIntentForPackage(c.getPackageName());
			Activity a = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
					.asSubclass(Activity.class), launch).setup().get();
			ServisTest.bekle();
			System.out.println("== " + a.getClass().getSimpleName());
			yaz(a.getWindow().getDecorView());
			if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
				System.out.println("== dialog");
				yaz(ShadowDialog.getLatestDialog().getWindow().getDecorView());
			}
		} finally {
			stub.stop();
		}
	}

	/**
	 * Walks the view tree depth first. An invisible view hides its whole subtree, and only
	 * non-empty TextView texts, buttons included, are printed.
	 */
	private static void yaz(View v) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			System.out.println(((TextView) v).getText());
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			yaz(((ViewGroup) v).getChildAt(i));
		}
	}
}
