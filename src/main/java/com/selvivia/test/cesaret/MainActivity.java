/*
 * Runs a multiple-choice quiz screen with ads, from fetched data to a scored result. onCreate
 * checks the connection, sets up banner and interstitial ads, then starts a background task that
 * stores the questions, options and results for one test id in Data. newLoad resets the score
 * state and calls getSoru, which renders the question at index soru as radio buttons. Choices
 * update a running score, Next moves on only when an option is checked, and Prev steps back. When
 * soru reaches the question count, a second task waits under a progress dialog and then picks a
 * result by score, offering detail screens in DetayActivity. The two tasks, the progress dialog,
 * soru, testsonucpuan, secilenpuan and snc are the state shared between these steps.
 */
package com.selvivia.test.cesaret;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.selvivia.test.data.Data;
import com.selvivia.test.startAppInfo.StartAppInfo;
import com.selvivia.test.struct.Secenekler;
import com.selvivia.test.struct.Sonuclar;
import com.selvivia.test.struct.Sorular;
import com.selvivia.test.util.ConnectionDetector;
import com.selvivia.test.ws.WebService;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.ArrayList;

public class MainActivity extends Activity {

	/**
	 * Created and first loaded in reklamlar and reloaded after each close through its listener;
	 * callers show it only when isLoaded is true.
	 */
	private InterstitialAd interstitial;
	Context myContext;
	/**
	 * Shared by both tasks: each onPreExecute assigns a new dialog here and its onPostExecute
	 * dismisses it.
	 */
	ProgressDialog progres;
	/**
	 * The running fetch or result task; only one runs at a time.
	 */
	AsyncTask<String, Void, String> gorev;
	/**
	 * Index of the question on screen; it equals the question count on the result screen, and Next
	 * and Prev change it before calling getSoru.
	 */
	private int soru = 0;
	/**
	 * Index into the results list of the result on screen; reklamlarSonucGoster passes it to
	 * DetayActivity as the "sonuc" extra.
	 */
	private int snc = 0;
	/**
	 * Running score: the sum of the puan of the option chosen for each question.
	 */
	public int testsonucpuan = 0;
	/**
	 * The puan of the option chosen for each question, by question index.
	 */
	private int[] secilenpuan;
	public boolean secenekVar = false;
	/**
	 * getSoru refreshes this to the question count only after its interstitial check, so that
	 * check sees the value from the previous call (zero right after newLoad).
	 */
	public int toplamsoru = 0;
	public TextView tvSoru = null;
	public Button btnDetay1 = null;
	public Button btnDetay2 = null;
	public Button btnYeniden = null;
	public Button otherApp = null;
	public ImageButton btnReklam = null;
	public TextView txtReklamText = null;
	public TextView txtSayac = null;
	public RadioGroup rgp = null;
	public Button btnNext = null, btnPrv = null;
	public Animation animation = null;
	public Animation animation1 = null;
	public LinearLayout llGenel = null;
	/**
	 * Built at field init with this activity; its resume, pause and back events are forwarded from
	 * the lifecycle methods below.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StartAppSDK.init(this, StartAppInfo.getStartAppAccountId(), StartAppInfo.getStartAppId_CesaretTesti(), true);
		setContentView(R.layout.activity_main);
		myContext = this;
		// TextView
		tvSoru = (TextView) findViewById(R.id.txtSoru);
		// Button
		btnDetay1 = (Button) findViewById(R.id.btnDetay1);
		btnDetay2 = (Button) findViewById(R.id.btnDetay2);
		btnYeniden = (Button) findViewById(R.id.btnYeniden);
		otherApp = (Button) findViewById(R.id.btnOtherApp);
		txtSayac = (TextView) findViewById(R.id.txtSayac);
		rgp = (RadioGroup) findViewById(R.id.radiogroup);
		btnNext = (Button) findViewById(R.id.btnNext);
		btnPrv = (Button) findViewById(R.id.btnPrv);
		btnReklam = (ImageButton) findViewById(R.id.btnReklam);
		txtReklamText = (TextView) findViewById(R.id.txtReklamText);

		// LinearLayout
		llGenel = (LinearLayout) findViewById(R.id.llGenel);
		animation = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.fade);
		animation1 = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.move);
		// Component
		tvSoru.setPadding(5, 5, 5, 0);
		txtSayac.setPadding(15, 5, 0, 0);
		
		// checkNetCnn only shows a dialog and does not stop what follows, so with no connection
		// the fetch still starts and its own error dialog can appear too.
		checkNetCnn();
		admobBannerReklam();
		reklamlar();
		getData();
	}

	@Override
	public void onResume() {
		super.onResume();
		startAppAd.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		startAppAd.onPause();
	}

	@Override
	protected void onDestroy() {
		// A task still running when the screen goes gets no onPostExecute, so no dialog or view of
		// a destroyed activity is touched.
		gorev.cancel(true);
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		startAppAd.onBackPressed();
		super.onBackPressed();
	}

	/**
	 * The request marks the emulator and one listed device as test devices.
	 */
	public void admobBannerReklam() {
		AdView mAdView1 = (AdView) findViewById(R.id.adViewSubKategoriAlt);

		AdRequest adRequest1 = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("TEST_DEVICE_ID_PLACEHOLDER").build();

		mAdView1.loadAd(adRequest1);
	}

	/**
	 * Returns at once either way; when offline, the dialog's only button finishes the activity.
	 */
	public void checkNetCnn() {
		ConnectionDetector cd = new ConnectionDetector(getApplicationContext());
		Boolean isInternetPresent = cd.isConnectingToInternet();

		if (!isInternetPresent) {
			// MessageBox
			new AlertDialog.Builder(myContext)
					.setTitle(
							getBaseContext().getString(R.string.baglantihatabaslik))
					.setMessage(
							getBaseContext().getString(R.string.baglantihataaciklama))
					.setPositiveButton(getBaseContext().getString(R.string.tamam),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									finish();
								}
							}).show();
		}
	}

	public void getData() {
		// Loads the three lists for the test id held in the testId string resource.
		class callSorular extends AsyncTask<String, Void, String> {

			@Override
			protected void onPreExecute() {
				progres = ProgressDialog.show(
						myContext,
						getBaseContext().getString(R.string.sorularyukleniyorbaslik),
						getBaseContext().getString(R.string.sorularyukleniyoraciklma),
						true);

				// Cancelable, so back can dismiss the dialog while the fetch keeps running;
				// onPostExecute dismisses it in any case.
				progres.setCancelable(true);
				progres.show();
			}

			@Override
			protected String doInBackground(String... urls) {
				// Stays "ko" unless all three fetches succeed; an exception in the second or third
				// leaves the earlier lists already stored in Data.
				String s = "ko";
				try {
					Data.set_sorular(WebService.getSorular(getBaseContext()
							.getString(R.string.testId)));
					Data.set_secenekler(WebService.getSecenekler(getBaseContext()
							.getString(R.string.testId)));
					Data.set_sonuclar(WebService.getSonuclar(getBaseContext()
							.getString(R.string.testId)));

					s = "ok";
				} catch (Exception err) {
				}
				return s;
			}

			@Override
			protected void onPostExecute(String results) {
				progres.dismiss();
				// On "ok" the quiz starts from question 0; otherwise a dialog is shown whose
				// button finishes the activity.
				if (results.equals("ok")) {
					newLoad();
				} else {
					new AlertDialog.Builder(myContext)
							.setTitle(getBaseContext().getString(R.string.hata))
							.setMessage(getBaseContext().getString(R.string.baglantihata))
							.setPositiveButton(getBaseContext().getString(R.string.tamam),
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int which) {
											finish();
										}
									}).show();
				}
			}
		}

		// No arguments are passed; doInBackground does not read them.
		gorev = new callSorular().execute();
	}

	/**
	 * Also used by the restart button, so every pass starts again from question 0 with a zero
	 * score and fresh listeners.
	 */
	public void newLoad() {
		this.startAppAd.showAd();
		this.startAppAd.loadAd();
		testsonucpuan = 0;
		// A new array is all zeros, so the first choice for each question adds its full puan; for
		// 10 questions this gives 10 slots indexed by question.
		secilenpuan = new int[Data.get_sorular().size()];
		soru = 0;
		secenekVar = false;
		toplamsoru = 0;
		btnDetay1.setVisibility(View.GONE);
		btnDetay2.setVisibility(View.GONE);
		otherApp.setVisibility(View.GONE);
		txtSayac.setVisibility(View.VISIBLE);
		btnNext.setText(getBaseContext().getString(R.string.next));
		txtReklamText.setText(Data.getButtontext());
		btnReklam.startAnimation(animation1);

		// The ad button and the whole llGenel layout both open the URL from Data.getButtonurl with
		// an ACTION_VIEW intent.
		btnReklam.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String defUrl = Data.getButtonurl();

				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(defUrl));
				startActivity(i);
			}
		});
		llGenel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String defUrl = Data.getButtonurl();

				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(defUrl));
				startActivity(i);
			}
		});

		btnYeniden.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				newLoad();

			}
		});
		otherApp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String defUrl = Data.getMobilTestUrl();

				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(defUrl));
				startActivity(i);
			}
		});
		getSoru(soru);
	}

	/**
	 * In every call here val equals soru; val drives the ad check, the lookup and the score slot,
	 * while soru drives the button states and the end check.
	 */
	public void getSoru(final int val) {
		btnReklam.startAnimation(animation1);
		// Show the interstitial every few questions, unless the end is near
		if (val > 0) {
			// Example with getShowcnt 3 and 10 questions: at val 3, 10-3=7>3 shows the ad; at val
			// 6, 4>3 shows it; at val 9, 1 is not above 3, so no ad.
			if (val % Data.getShowcnt() == 0) {
				if (toplamsoru - val > Data.getShowcnt()) {
					showGecisReklam();
				}
			}
		}
		tvSoru.setText("");
		txtSayac.setTextColor(getResources().getColor(R.color.white));
		if (soru == 0) {
			btnPrv.setVisibility(View.GONE);

		} else {
			btnPrv.setVisibility(View.VISIBLE);
			if (soru == 1) {
				btnReklam.startAnimation(animation1);
			}

		}

		// clearCheck resets the group's checked id to -1 before the old buttons go; new buttons
		// reuse ids from 0, so without it Next could see the last question's choice as checked.
		rgp.clearCheck();
		rgp.clearFocus();
		rgp.removeAllViews();
		// Shows the 1-based position, e.g. soru 2 of 10 gives "3 / 10".
		txtSayac.setText(String.valueOf(soru + 1) + " / "
				+ Data.get_sorular().size());

		// The size is read from the sorusize string resource and parsed as an integer.
		tvSoru.setTextSize(Integer.valueOf(getBaseContext().getString(
				R.string.sorusize)));
		tvSoru.setTextColor(getResources().getColor(R.color.white));
		toplamsoru = Data.get_sorular().size();
		// Past the last question: hide the navigation, show an interstitial if loaded, and compute
		// the result in a task.
		if (soru == Data.get_sorular().size()) {
			txtSayac.setVisibility(View.GONE);
			btnNext.setVisibility(View.GONE);
			btnYeniden.setVisibility(View.GONE);
			showGecisReklam();
			// Sleeps 4 seconds and always returns "ok"; the result is picked on the UI thread in
			// onPostExecute.
			class callSonuc extends AsyncTask<String, Void, String> { 

				@Override
				protected void onPreExecute() {
					progres = ProgressDialog.show(myContext, getBaseContext()
							.getString(R.string.sonuclarhesaplaniyor),
							getBaseContext().getString(R.string.bekleyiniz), true);
					// Not cancelable, so the screen stays blocked until onPostExecute dismisses
					// it.
					progres.setCancelable(false);
					progres.show();
				}

				@Override
				protected String doInBackground(String... urls) {
					try {
						Thread.sleep(4000);
					} catch (Exception err) {
					}
					return "ok";
				}

				@Override
				protected void onPostExecute(String results) {
					Boolean puanAralik = false;
					Sonuclar sonuc = new Sonuclar();
					try {
						// The results list is indexed by raw score; an index past its end throws,
						// which sets puanAralik and switches to the ranges below.
						sonuc = Data.get_sonuclar().get(testsonucpuan);
						snc = testsonucpuan;
					} catch (Exception e) {
						puanAralik = true;
					}
					// No result for the exact score: fall back to score ranges
					if (puanAralik) {
						// Buckets in tens: e.g. a score of 45 fails the exact lookup in a 7-item
						// list, falls in 41 to 50, and gives snc 4; 61 or more gives 6, 20 or less
						// gives 1.
						if (testsonucpuan >= 61) {
							snc = 6;
						} else if (testsonucpuan >= 51 && testsonucpuan <= 60) {
							snc = 5;
						} else if (testsonucpuan >= 41 && testsonucpuan <= 50) {
							snc = 4;
						} else if (testsonucpuan >= 31 && testsonucpuan <= 40) {
							snc = 3;
						} else if (testsonucpuan >= 21 && testsonucpuan <= 30) {
							snc = 2;
						} else if (testsonucpuan <= 20) {
							snc = 1;
						} else {
							snc = 1;
						}
						sonuc = Data.get_sonuclar().get(snc);
					}
					tvSoru.setText(sonuc.getSonuc());
					tvSoru.startAnimation(animation);
					otherApp.setVisibility(View.VISIBLE);
					btnPrv.setVisibility(View.GONE);
					btnNext.setVisibility(View.VISIBLE);
					btnYeniden.setVisibility(View.VISIBLE);
					// Each detail button appears only when the result has that detail; its confirm
					// dialog's positive button opens DetayActivity with detail "1" or "2", the
					// negative one just closes.
					if (sonuc.detay1 != null) {
						btnDetay1.setVisibility(View.VISIBLE);
						btnDetay1.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								AlertDialog.Builder alertDlg = new AlertDialog.Builder(
										myContext);
								alertDlg.setTitle("Uyarı");
								alertDlg.setMessage("Bu sayfada REKLAM yayını gelecektir. Gelen REKLAM'a tıklarsaniz, destek olursunuz. \n\n"
										+ "Karakterin temel özelliklerini görmek istiyor musunuz ? ");
								alertDlg.setPositiveButton("Tamam",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {
												reklamlarSonucGoster("1");
											}
										});
								alertDlg.setNegativeButton("Hayır",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface arg0,
													int arg1) {
											}
										});
								alertDlg.create().show();
							}
						});
					}
					if (sonuc.detay2 != null) {
						btnDetay2.setVisibility(View.VISIBLE);
						btnDetay2.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								AlertDialog.Builder alertDlg = new AlertDialog.Builder(
										myContext);
								alertDlg.setTitle("Uyarı");
								alertDlg.setMessage("Bu sayfada REKLAM yayını gelecektir. Gelen REKLAM'a bi tık yaparsaniz çok destek olmuş olursunuz. \n\n"
										+ "Karakterin temel özelliklerini görmek istiyor musunuz ? ");
								alertDlg.setPositiveButton("Tamam",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {
												reklamlarSonucGoster("2");
											}
										});
								alertDlg.setNegativeButton("Hayır",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface arg0,
													int arg1) {
											}
										});
								alertDlg.create().show();
							}
						});
					}
					// On the result screen Next becomes the finishing button: it shows a StartApp
					// ad, loads the next one, and ends the activity.
					btnNext.setText(getBaseContext().getString(R.string.son));
					btnNext.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							startAppAd.showAd();
							startAppAd.loadAd();
							finish();
						}
					});
					progres.dismiss();
				}
			}

			gorev = new callSonuc().execute();
			return;
		}
		// Options belong to a question when their soruId matches; they keep their order in the
		// full options list, found by a scan of all options per question.
		Sorular _soru = Data.get_sorular().get(val);
		tvSoru.setText(_soru.getSoru());
		tvSoru.startAnimation(animation);
		ArrayList<Secenekler> _sec = Data.get_secenekler();
		ArrayList<Secenekler> _sorusecenek = new ArrayList<Secenekler>();
		for (int i = 0; i < _sec.size(); i++) {
			Secenekler se = _sec.get(i);
			if (se.soruId == _soru.soruId) {
				_sorusecenek.add(se);
			}
		}
		for (int i = 0; i < _sorusecenek.size(); i++) {
			final Secenekler s = _sorusecenek.get(i);
			RadioButton radioButton = new RadioButton(this);
			radioButton.setText(s.secenek);
			// Ids run 0 to n-1 within each question, which keeps them unique inside the group and
			// lets getCheckedRadioButtonId track the choice.
			radioButton.setId(i);
			radioButton.setTextSize(Integer.valueOf(getBaseContext().getString(
					R.string.seceneksize)));
			radioButton.setPadding(5, 0, 5, 2);
			radioButton.setTextColor(getResources().getColor(R.color.white));
			radioButton.setTypeface(null, Typeface.BOLD);
			// The button drawable comes from the radiobuttonstyle resource.
			radioButton.setButtonDrawable(R.layout.radiobuttonstyle);
			secenekVar = true;
			// Each listener keeps its own question index val and option s, so it updates the right
			// slot even after soru changes.
			radioButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A new choice for this question replaces the points of its earlier one.
					testsonucpuan = testsonucpuan - secilenpuan[val] + s.puan;
					secilenpuan[val] = s.puan;
				}
			});
			RadioGroup.LayoutParams rprms = new RadioGroup.LayoutParams(
					RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
			rgp.addView(radioButton, rprms);
			rgp.startAnimation(animation);
		}

		// Replaced on each render; with nothing checked it only shows a warning, otherwise it
		// advances soru and renders the next question.
		btnNext.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (rgp.getCheckedRadioButtonId() == -1) {
					new AlertDialog.Builder(myContext)
							.setTitle(
									getBaseContext().getString(R.string.uyari))
							.setMessage(
									getBaseContext()
											.getString(R.string.seciniz))
							.setPositiveButton(
									getBaseContext()
											.getString(R.string.tamam),
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
										}
									}).show();
				} else {
					soru = soru + 1;
					getSoru(soru);
				}
			}
		});
		// Hidden at question 0, so soru never goes below zero here; going back shows no option
		// checked but keeps the stored points until a new choice replaces them.
		btnPrv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				soru = soru - 1;
				getSoru(soru);
			}
		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/**
	 * Loads the first interstitial; the listener reloads after each close, so a later
	 * showGecisReklam can find one ready.
	 */
	public void reklamlar() {
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getResources().getString(R.string.fullpagebanner));
		AdRequest adRequest2 = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("TEST_DEVICE_ID_PLACEHOLDER").build();

		interstitial.loadAd(adRequest2);
		interstitial.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {
			}

			@Override
			public void onAdClosed() {
				loadGecisReklam();
			}
		});
	}

	/**
	 * Shows an interstitial if loaded, then starts DetayActivity with the result index and the
	 * chosen detail, both as string extras.
	 */
	public void reklamlarSonucGoster(String detay) {

		showGecisReklam();
		String sonuc = String.valueOf(snc);
		Intent i = new Intent(this, DetayActivity.class);
		i.putExtra("sonuc", sonuc);
		i.putExtra("detay", detay);
		startActivity(i);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			createDialog();
		}
		return false;
	}

	/**
	 * Reached from the leave dialog's positive button after a StartApp ad; finish ends the
	 * activity.
	 */
	public void exitSystem() {
		super.onPause();
		System.runFinalization();
		super.onDestroy();
		finish();
	}

	/**
	 * Not cancelable, so only its buttons close it: the positive one leaves through exitSystem,
	 * the negative one just closes the dialog.
	 */
	private void createDialog() {
		AlertDialog.Builder alertDlg = new AlertDialog.Builder(this);
		alertDlg.setTitle(getBaseContext().getString(R.string.uyari));
		alertDlg.setMessage(getBaseContext().getString(
				R.string.henuztamamlamadiniz));
		alertDlg.setCancelable(false);

		alertDlg.setPositiveButton(getBaseContext().getString(R.string.evet),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface arg0, int arg1) {
						startAppAd.showAd();
						exitSystem();
					}
				});
		alertDlg.setNegativeButton(getBaseContext().getString(R.string.hayir),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {

					}
				});
		alertDlg.create().show();
	}

	/**
	 * Builds a new request with the same test devices; called when an interstitial is closed.
	 */
	public void loadGecisReklam() {
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("TEST_DEVICE_ID_PLACEHOLDER").build();
		interstitial.loadAd(adRequest);
	}

	/**
	 * Does nothing when no ad is loaded yet, so callers never wait for one.
	 */
	public void showGecisReklam() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}
}
