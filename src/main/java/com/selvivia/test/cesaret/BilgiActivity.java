/*
 * Shows an optional warning for the test, fetched from a web service, before the test's main
 * screen opens. onCreate sets up the ad SDK and loads an ad, then starts a background task:
 * onPreExecute opens the progress dialog held in progres, doInBackground calls
 * WebService.getTestBilgi, and onPostExecute dismisses that dialog and reads the warning from
 * Data. If there is a warning, it is shown with give-up and continue buttons; with no warning the
 * main page opens at once; if the fetch fails, an error dialog closes the screen.
 */
package com.selvivia.test.cesaret;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selvivia.test.data.Data;
import com.selvivia.test.startAppInfo.StartAppInfo;
import com.selvivia.test.ws.WebService;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class BilgiActivity extends ActionBarActivity {
	Context myContext;
	ProgressDialog progres;
	/**
	 * Kept so onDestroy can cancel the fetch.
	 */
	AsyncTask<String, Void, String> uyariGorevi;
	/**
	 * Built with this activity and loaded in onCreate, so an ad may already be available when the
	 * give-up button is pressed.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StartAppSDK.init(this, StartAppInfo.getStartAppAccountId(), StartAppInfo.getStartAppId_CesaretTesti(), true);
		setContentView(R.layout.activity_bilgi);
		myContext = this;
		
		startAppAd.loadAd();
		
		class getTestUyari extends AsyncTask<String, Void, String> {
			@Override
			protected void onPreExecute() {				
				String yukleniyor = BilgiActivity.this.getBaseContext().getString(R.string.yukleniyor);
				String msg = BilgiActivity.this.getBaseContext().getString(R.string.bekleyiniz);
				// Because the dialog is cancelable, the user can close it with back while the task
				// keeps running; onPostExecute still calls dismiss afterwards.
				BilgiActivity.this.progres = ProgressDialog.show(BilgiActivity.this.myContext, yukleniyor, msg, true);
				BilgiActivity.this.progres.setCancelable(true); 				
				BilgiActivity.this.progres.show();
			}
			@Override
			protected String doInBackground(String... params) {
				// Any exception leaves "ko", so every kind of failure ends in the same error
				// dialog. The warning text itself is not returned here; it reaches the UI only
				// through Data.
				String s = "ko";
				
				try {
					WebService.getTestBilgi(BilgiActivity.this.getBaseContext().getString(R.string.testId));
					s = "ok";
				}
				catch (Exception e) {			
				}
				return s;
			}

			@Override
			protected void onPostExecute(String result) {
				BilgiActivity.this.progres.dismiss();
				// The result is never null, since doInBackground always returns "ok" or "ko".
				if(result.equals("ok")) {
					// A null warning means there is nothing to confirm, so the else branch skips
					// straight to the main page.
					if(Data.getUyari()!=null) {
						TextView tv = (TextView) BilgiActivity.this.findViewById(R.id.txtBilgiInfo);
						tv.setText(Data.getUyari());
						
						Button vazgec = (Button) BilgiActivity.this.findViewById(R.id.btnBilgiVazgec);
						Button devam = (Button) BilgiActivity.this.findViewById(R.id.btnBilgiDevam);
						
						// The buttons and text are made visible only once a warning exists.
						vazgec.setVisibility(View.VISIBLE);
						devam.setVisibility(View.VISIBLE);
						tv.setVisibility(View.VISIBLE);
									
						vazgec.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								
								// Shows the loaded ad, then loads the next one, before the screen
								// closes without opening the test.
								BilgiActivity.this.startAppAd.showAd();
								BilgiActivity.this.startAppAd.loadAd();
								BilgiActivity.this.finish();
							}
						});
						
						devam.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								BilgiActivity.this.openMainPage();
							}
						});
					}
					else {
						BilgiActivity.this.openMainPage();
					}
				}
				else {
					// Reached for "ko"; pressing OK finishes the activity, so the user cannot
					// continue without the data.
					new AlertDialog.Builder(BilgiActivity.this.myContext)
					.setTitle(BilgiActivity.this.getBaseContext().getString(R.string.hata))
					.setMessage(BilgiActivity.this.getBaseContext().getString(R.string.baglantihata))
					.setPositiveButton(BilgiActivity.this.getBaseContext().getString(R.string.tamam), new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {
							BilgiActivity.this.finish();
						}
					}).show();
				}					
			}
		}
		
		// Started with no arguments; doInBackground ignores its params.
		uyariGorevi = new getTestUyari().execute();	
		
	}

	@Override
	protected void onDestroy() {
		// A fetch still running when the screen goes gets no onPostExecute, so no dialog is
		// touched or shown and no page is opened for a destroyed activity.
		uyariGorevi.cancel(true);
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.bilgi, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();
		if(id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	/**
	 * Finishing after the start means back from MainActivity does not return to this warning.
	 */
	public void openMainPage() {
		Intent i = new Intent(this, MainActivity.class);
		startActivity(i);
		finish();
	}

}
