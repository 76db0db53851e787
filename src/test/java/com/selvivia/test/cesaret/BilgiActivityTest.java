/*
 * Drives BilgiActivity against the WebServiceStub set up by ServisTest. A warning from
 * getTestBilgi is shown with the btnBilgiDevam and btnBilgiVazgec buttons, and a null warning
 * skips straight to MainActivity. A failed fetch shows an error dialog whose button closes the
 * screen.
 */
package com.selvivia.test.cesaret;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class BilgiActivityTest extends ServisTest {
	/**
	 * The first dialog shown must be the fetch's progress dialog; bekle then waits until it is
	 * gone.
	 */
	private BilgiActivity ac() throws Exception {
		BilgiActivity a = Robolectric.buildActivity(BilgiActivity.class).setup().get();
		assertTrue(ShadowDialog.getShownDialogs().get(0) instanceof ProgressDialog);
		bekle();
		return a;
	}

	@Test
	public void showsWarningAndDevamOpensMainPage() throws Exception {
		BilgiActivity a = ac();
		TextView info = (TextView) a.findViewById(R.id.txtBilgiInfo);
		assertEquals(View.VISIBLE, info.getVisibility());
		// The expected text is read from the stub's data for test 1, so the test follows that
		// file.
		assertEquals(stub.testler.getJSONObject("1").getJSONObject("getTestBilgi").getString("uyari"), info.getText().toString());
		a.findViewById(R.id.btnBilgiDevam).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertTrue(a.isFinishing());
	}

	@Test
	public void vazgecClosesWithoutMainPage() throws Exception {
		BilgiActivity a = ac();
		a.findViewById(R.id.btnBilgiVazgec).performClick();
		assertTrue(a.isFinishing());
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void noWarningGoesStraightToMainPage() throws Exception {
		// A JSON null here comes back from WebService as a null warning.
		stub.testler.getJSONObject("1").getJSONObject("getTestBilgi").put("uyari", JSONObject.NULL);
		BilgiActivity a = ac();
		assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertTrue(a.isFinishing());
	}

	@Test
	public void serviceDownShowsErrorAndTamamCloses() throws Exception {
		// With the server stopped the request cannot connect, so the fetch throws.
		stub.stop();
		BilgiActivity a = ac();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(a.getString(R.string.baglantihata), shadowOf(d).getMessage().toString());
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// bekle lets the main looper run the click before finishing is checked.
		bekle();
		assertTrue(a.isFinishing());
	}

	@Test
	public void leavingBeforeFetchEndsShowsNothing() throws Exception {
		stub.stop();
		erkenAyril(BilgiActivity.class, null);
	}
}
