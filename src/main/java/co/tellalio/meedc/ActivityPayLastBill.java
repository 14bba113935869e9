/*
 * Sets up a screen with a right-side sliding menu and wires four value labels so that a long press
 * passes the label's text to M.textToClipboard, shows a fixed Persian message through M.shortToast
 * and calls M.vibrator.vibrate(50). The pay button starts ActivityDemoBankMellat through
 * M.curActivity. onCreate sets M.curActivity to this activity before any listener can run.
 * onResume records the class's simple name in M.className, and initializeFonts applies the
 * M.tunisia and M.yekan typefaces after all listeners are attached.
 */
package co.tellalio.meedc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class ActivityPayLastBill extends SlidingMenuActivity {
	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_paylastbill);

		// This must be set before any click can fire, because the pay button builds its Intent
		// from M.curActivity. Each of the other shown activities also overwrites it in its own
		// onCreate.
		M.curActivity = this;

		M.actionBarLoader(getActionBar(), this);

		// menu is inherited from SlidingMenuActivity. Here it opens from the right and slides the
		// content view. initializeSlideFonts runs only after setMenu(R.layout.menu) has supplied
		// the menu views it styles.
		menu.setMode(SlidingMenu.RIGHT);
		menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		menu.setMenu(R.layout.menu);
		initializeSlideFonts();

		final TextView lblValue02 = (TextView) findViewById(R.id.lblValue02);
		lblValue02.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				M.textToClipboard((String) lblValue02.getText());
				M.shortToast("شماره اشتراک با موفقیت کپی شد.");
				M.vibrator.vibrate(50);
				// Returning false leaves the long press unconsumed, so the view may still run its
				// default long-click handling after the copy.
				return false;
			}
		});

		// This uses the same copy, toast and vibrate sequence as lblValue02; only the message
		// differs.
		final TextView lblValue03 = (TextView) findViewById(R.id.lblValue03);
		lblValue03.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				M.textToClipboard((String) lblValue03.getText());
				M.shortToast("رمز رایانه با موفقیت کپی شد.");
				M.vibrator.vibrate(50);
				return false;
			}
		});

		// This is the same sequence again, for the third copyable label.
		final TextView lblValue09 = (TextView) findViewById(R.id.lblValue09);
		lblValue09.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				M.textToClipboard((String) lblValue09.getText());
				M.shortToast("شناسه قبض با موفقیت کپی شد.");
				M.vibrator.vibrate(50);
				return false;
			}
		});

		// This is the same sequence for the fourth and last copyable label.
		final TextView lblValue10 = (TextView) findViewById(R.id.lblValue10);
		lblValue10.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				M.textToClipboard((String) lblValue10.getText());
				M.shortToast("شناسه پرداخت با موفقیت کپی شد.");
				M.vibrator.vibrate(50);
				return false;
			}
		});

		Button btnPayLastBill = (Button) findViewById(R.id.btnPayLastBill);
		btnPayLastBill.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both the Intent context and the caller are M.curActivity, which the top of
				// onCreate set to this activity.
				Intent intent = new Intent(M.curActivity, ActivityDemoBankMellat.class);
				M.curActivity.startActivity(intent);
			}
		});

		initializeFonts();

	}

	@Override
	protected void onResume () {
		super.onResume();

		// This is set on every resume, not only on create, so returning to this screen restores
		// the name that other code compares against. For example, startMain in
		// ActivityUsageHistory checks it for "ActivityMain".
		M.className = ActivityPayLastBill.class.getSimpleName();
	}

	private void initializeFonts () {
		// The whole table group is passed to M.setTypeface with M.tunisia first. The per-label
		// calls below then set each title explicitly: the first eight get M.yekan and the last two
		// get M.tunisia.
		ViewGroup tblPayLastBill = (ViewGroup) findViewById(R.id.tblPayLastBill);
		M.setTypeface(tblPayLastBill, M.tunisia);

		TextView lblTitle01 = (TextView) findViewById(R.id.lblTitle01);
		TextView lblTitle02 = (TextView) findViewById(R.id.lblTitle02);
		TextView lblTitle03 = (TextView) findViewById(R.id.lblTitle03);
		TextView lblTitle04 = (TextView) findViewById(R.id.lblTitle04);
		TextView lblTitle05 = (TextView) findViewById(R.id.lblTitle05);
		TextView lblTitle06 = (TextView) findViewById(R.id.lblTitle06);
		TextView lblTitle07 = (TextView) findViewById(R.id.lblTitle07);
		TextView lblTitle08 = (TextView) findViewById(R.id.lblTitle08);
		TextView lblTitle09 = (TextView) findViewById(R.id.lblTitle09);
		TextView lblTitle10 = (TextView) findViewById(R.id.lblTitle10);

		lblTitle01.setTypeface(M.yekan);
		lblTitle02.setTypeface(M.yekan);
		lblTitle03.setTypeface(M.yekan);
		lblTitle04.setTypeface(M.yekan);
		lblTitle05.setTypeface(M.yekan);
		lblTitle06.setTypeface(M.yekan);
		lblTitle07.setTypeface(M.yekan);
		lblTitle08.setTypeface(M.yekan);
		lblTitle09.setTypeface(M.tunisia);
		lblTitle10.setTypeface(M.tunisia);

		Button btnPayLastBill = (Button) findViewById(R.id.btnPayLastBill);
		btnPayLastBill.setTypeface(M.tunisia);
	}
}
