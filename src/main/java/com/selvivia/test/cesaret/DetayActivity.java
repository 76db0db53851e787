/*
 * Shows one detail text of a stored result, chosen through intent extras. The "sonuc" extra is
 * parsed as an integer and used to look up a Sonuclar in Data.get_sonuclar(). The "detay" extra
 * picks detay1, detay2 or detay3 for "1", "2" or "3". The close button finishes the screen.
 */
package com.selvivia.test.cesaret;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selvivia.test.data.Data;
import com.selvivia.test.struct.Sonuclar;

public class DetayActivity extends ActionBarActivity {
	public int snc=0;
	public String detay="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detay);
		String _snc="";
		try {
			// If getExtras or getString throws, the catch keeps the field defaults.
			Bundle b = getIntent().getExtras();					
			_snc=b.getString("sonuc");
			detay=b.getString("detay");
		}
		catch (Exception e) {}
		
		TextView txtDetay = (TextView)findViewById(R.id.txtDetay);
		// Cleared first, so any detay value other than "1" to "3" leaves the text empty.
		txtDetay.setText("");
		txtDetay.setTextColor(getResources().getColor(R.color.orange));
		
		// For example, sonuc "2" becomes Integer 2 and looks up that entry.
		Sonuclar sonuc = Data.get_sonuclar().get(Integer.valueOf(_snc));
		
		if(detay.equals("1")) {
			txtDetay.setText(sonuc.detay1);
		}
		else if(detay.equals("2")) {
			txtDetay.setText(sonuc.detay2);
		}
		else if(detay.equals("3")) {
			txtDetay.setText(sonuc.detay3);
		}
		
		Button btnClose = (Button)findViewById(R.id.btnClose);
		btnClose.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.detay, menu);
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
}
