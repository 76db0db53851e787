package com.selvivia.test.cesaret;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import com.selvivia.test.ws.WebService;
import com.selvivia.test.ws.WebServiceStub;

/** Runs each test against its own web service stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServisTest {
	protected WebServiceStub stub;

	@Before
	public void startStub() throws Exception {
		stub = new WebServiceStub(0);
		WebService.adres = "http://127.0.0.1:" + stub.port() + "/";
	}

	@After
	public void stopStub() {
		stub.stop();
	}

	/** Runs the main looper until no progress dialog shows, so that a background task has finished. */
	static void bekle() throws InterruptedException {
		for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
			shadowOf(Looper.getMainLooper()).idle();
			Dialog d = ShadowDialog.getLatestDialog();
			if (!(d instanceof ProgressDialog && d.isShowing())) {
				return;
			}
		}
		throw new AssertionError("the background task did not finish");
	}

	/** Leaves the screen while its background task is held back, then lets the task end: no other dialog may show. */
	static void erkenAyril(Class<? extends Activity> ekran, Intent intent) {
		List<Runnable> gorevler = new ArrayList<Runnable>();
		ShadowPausedAsyncTask.overrideExecutor(gorevler::add);
		ActivityController<? extends Activity> c = Robolectric.buildActivity(ekran, intent).setup();
		c.get().finish();
		c.pause().stop().destroy();
		gorevler.get(0).run();
		shadowOf(Looper.getMainLooper()).idle();
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			assertTrue(d instanceof ProgressDialog);
		}
	}
}
