/*
 * Shows the bill-history screen, where two spinners pick a year and a two-month billing period.
 * Each selection rebuilds the txtShowPeriod label from the fields year, month1 and month2, which
 * both listeners share. The year listener changes only year and the period listener changes only
 * the month pair, so the label combines the latest choice from each. The fetch button only shows a
 * toast saying the feature is off in the demo, and initializeFonts fills both spinners and sets
 * typefaces.
 */
package co.tellalio.meedc;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.util.Arrays;

public class ActivityBillHistory extends SlidingMenuActivity {
	// DEMO:
	private String year = "1394";
	/**
	 * The default pair 01 and 02 is the same pair the period listener assigns for the first period
	 * label.
	 */
	private String month1 = "01";
	private String month2 = "02";
	// END OF DEMO:
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bill_history);
		
		M.curActivity = this;
		M.actionBarLoader(getActionBar(), this);
		
		// configure the SlidingMenu
		menu.setMode(SlidingMenu.RIGHT);
		menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		menu.setMenu(R.layout.menu);
		
		initializeSlideFonts();
		
		final TextView txtShowPeriod = (TextView) findViewById(R.id.txtShowPeriod);
		
		final Spinner spinner1 = (Spinner) findViewById(R.id.spinner1);
		// Runs when the year spinner reports a selection and rebuilds the label with the current
		// month pair; for example, year 1394 with pair 03 and 04 gives 1394/03/15 الی 1394/04/16.
		spinner1.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				year = (String) spinner1.getItemAtPosition(position);
				// The all-years entry has no single year, so the label drops the year prefix and
				// shows only month and day, such as 01/15 الی 02/16.
				if(!year.equals("همه سال ها")) {
					txtShowPeriod.setText(year + "/" + month1 + "/15 الی " + year + "/" + month2 + "/16");
				}
				else {
					txtShowPeriod.setText(month1 + "/15 الی " + month2 + "/16");
				}
			}

			public void onNothingSelected(AdapterView<?> parent) {
				// DO NOTHING.
			}
		});
		
		final Spinner spinner2 = (Spinner) findViewById(R.id.spinner2);
		spinner2.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				String month = (String) spinner2.getItemAtPosition(position);
				// Each of the six period labels maps to a consecutive month pair, from 01-02 up to
				// 11-12; a label that matches none of them leaves the previous pair in place.
				if(month.equals("دوره اول")) {
					month1 = "01";
					month2 = "02";
				}
				else if(month.equals("دوره دوم")) {
					month1 = "03";
					month2 = "04";
				}
				else if(month.equals("دوره سوم")) {
					month1 = "05";
					month2 = "06";
				}
				else if(month.equals("دوره چهارم")) {
					month1 = "07";
					month2 = "08";
				}
				else if(month.equals("دوره پنجم")) {
					month1 = "09";
					month2 = "10";
				}
				else if(month.equals("دوره ششم")) {
					month1 = "11";
					month2 = "12";
				}
				
				// Uses the same label rule as the year listener with the most recently chosen
				// year, so either spinner produces the same text for the same pair of choices.
				if(!year.equals("همه سال ها")) {
					txtShowPeriod.setText(year + "/" + month1 + "/15 الی " + year + "/" + month2 + "/16");
				}
				else {
					txtShowPeriod.setText(month1 + "/15 الی " + month2 + "/16");
				}
			}

			public void onNothingSelected(AdapterView<?> parent) {
				// DO NOTHING.
			}
		});
		
		final Button btnReciveBillHistory = (Button) findViewById(R.id.btnReciveBillHistory);
		btnReciveBillHistory.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				M.shortToast("این قابلیت در نسخه دمو فعال نمی باشد.");
			}
		});
		
		initializeFonts();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Set on every resume, not only on creation, so the comparisons against M.className in the
		// menu handlers see whichever screen was resumed last.
		M.className = ActivityBillHistory.class.getSimpleName();
	}
	
	private void initializeFonts() {
		ViewGroup tbl_bill_history = (ViewGroup) findViewById(R.id.tbl_bill_history);
		
		Button btnReciveBillHistory = (Button) findViewById(R.id.btnReciveBillHistory);
		
		TextView txtShowPeriod = (TextView) findViewById(R.id.txtShowPeriod);
		
		Spinner spinner1 = (Spinner) findViewById(R.id.spinner1);
		Spinner spinner2 = (Spinner) findViewById(R.id.spinner2);
		
		// The spinner entries come from the years and period string arrays. The listeners compare
		// the selected text against fixed labels, so those arrays must hold exactly those strings.
		AdapterCustomSpinner adapter = new AdapterCustomSpinner(getBaseContext(), R.layout.spinner_item, Arrays.asList(getResources().getStringArray(R.array.years)));
		spinner1.setAdapter(adapter);
		AdapterCustomSpinner adapter2 = new AdapterCustomSpinner(getBaseContext(), R.layout.spinner_item, Arrays.asList(getResources().getStringArray(R.array.period)));
		spinner2.setAdapter(adapter2);
		
		
		M.setTypeface(tbl_bill_history, M.tunisia);
		
		txtShowPeriod.setTypeface(M.tunisia);
		
		btnReciveBillHistory.setTypeface(M.tunisia);
	}
}
