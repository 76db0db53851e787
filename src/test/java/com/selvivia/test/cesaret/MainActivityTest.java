/*
 * Checks MainActivity on test 1 of the stub's data: each question with only its own options,
 * stepping back and forth, the score and the result it picks, the detail screen, links, the back
 * key, interstitial timing, error dialogs and each screen's menu. Every run of MainActivity is
 * started with the intent that BilgiActivity's Devam button really sends. bekle after each step
 * lets background fetches end before anything is asserted.
 */
package com.selvivia.test.cesaret;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class MainActivityTest extends ServisTest {
	/** The warning screen's Devam: the intent that opens the main page, as the app does. */
	private static Intent devam() throws Exception {
		// Runs the warning screen against the stub and clicks Devam, so the intent carries
		// whatever BilgiActivity puts into it.
		BilgiActivity b = Robolectric.buildActivity(BilgiActivity.class).setup().get();
		bekle();
		b.findViewById(R.id.btnBilgiDevam).performClick();
		return shadowOf(b).getNextStartedActivity();
	}

	private static MainActivity ac(Intent devam) throws Exception {
		MainActivity a = Robolectric.buildActivity(MainActivity.class, devam).setup().get();
		bekle();
		return a;
	}

	private static MainActivity yukle() throws Exception {
		return ac(devam());
	}

	private static void sec(MainActivity a, int secenek) {
		// Option indexes count from 0 in the order the radio group holds them, so 3 is the fourth
		// option of the first question.
		a.rgp.getChildAt(secenek).performClick();
	}

	/** Chooses the given option of each question in turn, then waits for the result. */
	private static void cevapla(MainActivity a, int... secenekler) throws Exception {
		// Takes one value per question, in order; bekle waits once, after the last Next.
		for (int s : secenekler) {
			sec(a, s);
			a.btnNext.performClick();
		}
		bekle();
	}

	private static void tikla(AlertDialog d, int button) throws Exception {
		d.getButton(button).performClick();
		bekle();
	}

	private static String text(TextView v) {
		return v.getText().toString();
	}

	@Test
	public void loadsFirstQuestionWithOnlyItsOwnOptions() throws Exception {
		MainActivity a = yukle();
		assertEquals("Gece yarısı evde tuhaf bir ses duydunuz. Ne yaparsınız?", text(a.tvSoru));
		assertEquals("1 / 6", text(a.txtSayac));
		assertEquals(4, a.rgp.getChildCount());
		assertEquals("Yorganı başıma çekerim.", text((RadioButton) a.rgp.getChildAt(0)));
		assertEquals("Elime ne geçerse alıp sesin üstüne giderim.", text((RadioButton) a.rgp.getChildAt(3)));
		assertEquals(View.GONE, a.btnPrv.getVisibility());
	}

	@Test
	public void nextNeedsAChoiceAndPreviousGoesBack() throws Exception {
		MainActivity a = yukle();
		a.btnNext.performClick();
		// Next without a choice only shows the seciniz message and stays on question 1.
		assertEquals(a.getString(R.string.seciniz), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals("1 / 6", text(a.txtSayac));
		sec(a, 0);
		a.btnNext.performClick();
		assertEquals("2 / 6", text(a.txtSayac));
		// Question 2 has three options where question 1 had four, so the group is rebuilt for each
		// question.
		assertEquals(3, a.rgp.getChildCount());
		a.btnPrv.performClick();
		assertEquals("1 / 6", text(a.txtSayac));
	}

	@Test
	public void scoreIsTheSumOfTheFinalChoices() throws Exception {
		MainActivity a = yukle();
		// Several clicks on one question count once: only the last option chosen on each question
		// is scored, and going back with Previous to change it replaces its points.
		sec(a, 3);
		sec(a, 3);
		sec(a, 1);
		a.btnNext.performClick();
		sec(a, 1);
		a.btnPrv.performClick();
		sec(a, 2);
		a.btnNext.performClick();
		sec(a, 2);
		assertEquals(6 + 12, a.testsonucpuan);
	}

	@Test
	public void showsResultAndRestartsWithoutFetching() throws Exception {
		MainActivity a = yukle();
		cevapla(a, 3, 2, 1, 2, 0, 0);
		assertEquals("Cesursunuz.", text(a.tvSoru));
		assertEquals(View.VISIBLE, a.btnDetay1.getVisibility());
		assertEquals(View.GONE, a.btnDetay2.getVisibility());
		assertEquals(View.VISIBLE, a.otherApp.getVisibility());
		assertEquals(View.GONE, a.txtSayac.getVisibility());
		assertEquals(a.getString(R.string.son), text(a.btnNext));
		// Stopping the server first proves that btnYeniden reuses the loaded questions, since a
		// new fetch would fail.
		stub.stop();
		a.btnYeniden.performClick();
		assertEquals("1 / 6", text(a.txtSayac));
		assertEquals(0, a.testsonucpuan);
		assertEquals(a.getString(R.string.next), text(a.btnNext));
		sec(a, 0);
		a.btnNext.performClick();
		assertEquals("2 / 6", text(a.txtSayac));
	}

	@Test
	public void sonFinishes() throws Exception {
		MainActivity a = yukle();
		cevapla(a, 0, 0, 0, 0, 0, 0);
		// After the result, the Next button reads son and finishes the screen.
		a.btnNext.performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void resultIsAtTheScoreIndexElseByRange() throws Exception {
		MainActivity a = yukle();
		// Answers 1,0,0,0,0,0 lead to a result without a first detail, and 3,2,1,2,3,2 lead to one
		// with a second detail; btnYeniden between them restarts on the same data.
		cevapla(a, 1, 0, 0, 0, 0, 0);
		assertEquals("Temkinlisiniz.", text(a.tvSoru));
		assertEquals(View.GONE, a.btnDetay1.getVisibility());
		a.btnYeniden.performClick();
		cevapla(a, 3, 2, 1, 2, 3, 2);
		assertEquals("Gözü karasınız!", text(a.tvSoru));
		assertEquals(View.VISIBLE, a.btnDetay2.getVisibility());
	}

	@Test
	public void detailButtonAsksThenOpensDetail() throws Exception {
		MainActivity a = yukle();
		cevapla(a, 3, 2, 1, 2, 0, 0);
		a.btnDetay1.performClick();
		// The detail button first asks in a dialog; only the positive button starts DetayActivity.
		tikla(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		Intent i = shadowOf(a).getNextStartedActivity();
		// Both extras travel as strings, here result 4 and detail 1, and DetayActivity shows that
		// detail's text.
		assertEquals("4", i.getStringExtra("sonuc"));
		assertEquals("1", i.getStringExtra("detay"));
		DetayActivity d = Robolectric.buildActivity(DetayActivity.class, i).setup().get();
		assertEquals("Zor durumlarda öne çıkan siz olursunuz.", text((TextView) d.findViewById(R.id.txtDetay)));
		d.findViewById(R.id.btnClose).performClick();
		assertTrue(d.isFinishing());
	}

	@Test
	public void linksOpenTheirUrls() throws Exception {
		MainActivity a = yukle();
		a.btnReklam.performClick();
		// btnReklam and llGenel lead to the same store page, and otherApp to another.
		assertEquals("market://details?id=com.selvivia.test.kisilik", shadowOf(a).getNextStartedActivity().getDataString());
		a.llGenel.performClick();
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("market://details?id=com.selvivia.test.kisilik", i.getDataString());
		a.otherApp.performClick();
		assertEquals("market://details?id=com.selvivia.test.zeka", shadowOf(a).getNextStartedActivity().getDataString());
	}

	@Test
	public void backAsksFirst() throws Exception {
		MainActivity a = yukle();
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(a.getString(R.string.henuztamamlamadiniz), shadowOf(d).getMessage().toString());
		// The negative button only dismisses; the positive one finishes the screen.
		tikla(d, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(a.isFinishing());
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		tikla(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(a.isFinishing());
	}

	@Test
	public void interstitialEveryShowcntQuestionsButNotNearTheEnd() throws Exception {
		MainActivity a = yukle();
		// Slot 0 is never written. Each later slot holds the total of show logs so far, so a
		// repeated value means no new interstitial.
		int[] shown = new int[6];
		for (int soru = 1; soru < 6; soru++) {
			sec(a, 0);
			a.btnNext.performClick();
			shown[soru] = ShadowLog.getLogsForTag("InterstitialAd").size();
		}
		// showcnt is 2 of 6 questions: shown on reaching question index 2, not at 4 (2 left).
		assertEquals("[0, 0, 1, 1, 1, 1]", java.util.Arrays.toString(shown));
	}

	@Test
	public void unknownTestShowsErrorAndTamamCloses() throws Exception {
		// The intent is made while test 1 still exists; removing it afterwards makes
		// MainActivity's own fetch get a 404.
		Intent devam = devam();
		stub.testler.remove("1");
		MainActivity a = ac(devam);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(a.getString(R.string.hata), shadowOf(d).getTitle().toString());
		tikla(d, DialogInterface.BUTTON_POSITIVE);
		assertTrue(a.isFinishing());
	}

	@Test
	public void noNetworkShowsConnectionDialog() throws Exception {
		Context c = RuntimeEnvironment.getApplication();
		// With no active network, ConnectionDetector reports offline.
		shadowOf((ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Intent devam = devam();
		// The dialog count is taken before MainActivity starts, so the dialog read is the first
		// one that screen shows.
		int shown = ShadowDialog.getShownDialogs().size();
		MainActivity a = ac(devam);
		AlertDialog d = (AlertDialog) ShadowDialog.getShownDialogs().get(shown);
		assertEquals(a.getString(R.string.baglantihatabaslik), shadowOf(d).getTitle().toString());
		tikla(d, DialogInterface.BUTTON_POSITIVE);
		assertTrue(a.isFinishing());
	}

	@Test
	public void eachScreenInflatesItsMenu() throws Exception {
		MainActivity a = yukle();
		// DetayActivity gets its extras by hand here: result 0, detail 1.
		Intent detay = new Intent(a, DetayActivity.class).putExtra("sonuc", "0").putExtra("detay", "1");
		android.app.Activity[] screens = { a, Robolectric.buildActivity(BilgiActivity.class).setup().get(),
				Robolectric.buildActivity(DetayActivity.class, detay).setup().get() };
		for (android.app.Activity s : screens) {
			RoboMenu menu = new RoboMenu(s);
			assertTrue(s.onCreateOptionsMenu(menu));
			assertNotNull(menu.findItem(R.id.action_settings));
			assertTrue(s.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
		}
	}

	@Test
	public void leavingBeforeQuestionsLoadShowsNothing() throws Exception {
		// The intent is taken while the server still runs, so only MainActivity's fetch meets the
		// stopped server.
		Intent devam = devam();
		stub.stop();
		erkenAyril(MainActivity.class, devam);
	}
}
