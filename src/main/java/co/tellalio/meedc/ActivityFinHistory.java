/*
 * Shows the financial-history screen: a single year spinner filled from the years array, and a
 * fetch button that only shows a toast saying the feature is off in the demo. It attaches the
 * right-side sliding menu the same way the other SlidingMenuActivity screens do. It records its
 * class name in M.className on each resume.
 */
package co.tellalio.meedc;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.util.Arrays;

public class ActivityFinHistory extends SlidingMenuActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fin_history);
		
		M.curActivity = this;
		M.actionBarLoader(getActionBar(), this);
		
		// configure the SlidingMenu
		menu.setMode(SlidingMenu.RIGHT);
		menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		menu.setMenu(R.layout.menu);
		
		initializeSlideFonts();
		
		// This call sets the spinner's adapter as well as the typefaces, so it must come after
		// setContentView for its findViewById lookups to find the views.
		initializeFonts();
		
		final Button btnReciveFinHistory = (Button) findViewById(R.id.btnReciveFinHistory);
		btnReciveFinHistory.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				M.shortToast("این قابلیت در نسخه دمو فعال نمی باشد.");
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		M.className = ActivityFinHistory.class.getSimpleName();
	}

	private void initializeFonts() {
		ViewGroup tbl_fin_history = (ViewGroup) findViewById(R.id.tbl_fin_history);
		
		Button btnReciveFinHistory = (Button) findViewById(R.id.btnReciveFinHistory);
		
		Spinner spinnerYears = (Spinner) findViewById(R.id.spinnerYears);
		
		AdapterCustomSpinner adapter = new AdapterCustomSpinner(getBaseContext(), R.layout.spinner_item, Arrays.asList(getResources().getStringArray(R.array.years)));
		spinnerYears.setAdapter(adapter);
		
		M.setTypeface(tbl_fin_history, M.tunisia);
		
		btnReciveFinHistory.setTypeface(M.tunisia);
	}
}
