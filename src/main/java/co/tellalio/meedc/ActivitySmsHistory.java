/*
 * Shows a static layout inside the same right-side sliding menu setup as the other screens,
 * applies M.yekan to the smsHistoryGroup view group, and records its simple name in M.className on
 * each resume.
 */
package co.tellalio.meedc;

import android.os.Bundle;
import android.view.ViewGroup;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class ActivitySmsHistory extends SlidingMenuActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sms_history);

		M.curActivity = this;

		M.actionBarLoader(getActionBar(), this);

		menu.setMode(SlidingMenu.RIGHT);
		menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		menu.setMenu(R.layout.menu);
		initializeSlideFonts();

		initializeFonts();

	}

	@Override
	protected void onResume () {
		super.onResume();

		M.className = ActivitySmsHistory.class.getSimpleName();
	}

	private void initializeFonts () {
		ViewGroup smsHistoryGroup = (ViewGroup) findViewById(R.id.smsHistoryGroup);
		M.setTypeface(smsHistoryGroup, M.yekan);
	}
}
