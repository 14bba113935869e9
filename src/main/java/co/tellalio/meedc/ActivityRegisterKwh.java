/*
 * Builds a screen that shows M.mobile and M.email in two labels, with two edit buttons that share
 * one Dialog holding an EditText plus edit and cancel buttons. Each edit button reconfigures the
 * shared dialog's input type, hint and both button listeners before showing it. Whichever edit
 * button opened the dialog therefore decides which field a save writes to. Saving copies the typed
 * text into M.mobile or M.email and into the matching label, while cancelling only clears the box.
 * The register button only passes a fixed message to M.shortToast, and the help image starts
 * ActivityImageZoom.
 */
package co.tellalio.meedc;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class ActivityRegisterKwh extends SlidingMenuActivity {
	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate (savedInstanceState);
		setContentView(R.layout.activity_register_kwh);

		M.curActivity = this;

		M.actionBarLoader(getActionBar(), this);

		menu.setMode(SlidingMenu.RIGHT);
		menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		menu.setMenu(R.layout.menu);
		initializeSlideFonts();

		// Making the title image focusable in touch mode and requesting focus means focus sits on
		// it when the screen opens, rather than on another view.
		ImageView register_kwh_title = (ImageView) findViewById(R.id.register_kwh_title);
		register_kwh_title.setFocusableInTouchMode(true);
		register_kwh_title.requestFocus();

		Button btnRegisterKwh = (Button) findViewById(R.id.btnRegisterKwh);
		btnRegisterKwh.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// No registration is done here. The click only passes a fixed message to M.shortToast.
				M.shortToast("این قابلیت در نسخه دمو فعال نمی باشد.");
			}
		});

		final TextView lblValue01 = (TextView) findViewById(R.id.lblValue01);
		final TextView lblValue02 = (TextView) findViewById(R.id.lblValue02);

		lblValue01.setText(M.mobile);
		lblValue02.setText(M.email);

		ImageView imgBtnHelp = (ImageView) findViewById(R.id.imgBtnHelp);
		imgBtnHelp.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(M.curActivity, ActivityImageZoom.class);
				M.curActivity.startActivity(intent);
			}
		});

		// One dialog serves both edit buttons. It is built once with M.curActivity, which is this
		// activity at this point. Its EditText and buttons can only be found through
		// dialog.findViewById after setContentView has run.
		final Dialog dialog = new Dialog(M.curActivity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		final View dialogview = M.Inflator.inflate(R.layout.dialog_editbox, null);

		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(dialogview);

		final EditText editEdit = (EditText) dialog.findViewById(R.id.editEdit);
		final Button btnEdit = (Button) dialog.findViewById(R.id.btnEdit);
		final Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);

		// This is overwritten by the later setText(M.email), so once onCreate finishes lblValue02
		// shows M.email, not M.mobile.
		lblValue02.setText(M.mobile);

		editEdit.setTypeface(M.yekan);
		btnEdit.setTypeface(M.tunisia);
		btnCancel.setTypeface(M.tunisia);

		ImageButton btnEditMob = (ImageButton) findViewById(R.id.btnEditMob);
		btnEditMob.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Resetting the input type and hint on every open lets the single EditText act as
				// a phone field here and as a text field for email.
				editEdit.setInputType(InputType.TYPE_CLASS_PHONE);
				editEdit.setHint("شماره همراه");

				// The listeners are replaced on every open, not added, so each dialog session
				// saves only to the field whose edit button opened it.
				btnEdit.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// There is no check on the input, so an empty box stores an empty string
						// in M.mobile and blanks lblValue01.
						M.mobile = editEdit.getText().toString();
						lblValue01.setText(M.mobile);

						// The box is cleared before dismissing, so the next open, for either
						// field, starts empty.
						editEdit.setText("");
						dialog.dismiss();
					}
				});
				btnCancel.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						editEdit.setText("");
						dialog.dismiss();
					}
				});

				// The transparent background is set before show, so the window already has it when
				// it first appears.
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				dialog.show();
			}
		});

		ImageButton btnEditEmail = (ImageButton) findViewById(R.id.btnEditEmail);

		lblValue02.setText(M.email);

		btnEditEmail.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// This mirrors the mobile branch: it uses plain text input, and saving writes
				// M.email and lblValue02.
				editEdit.setInputType(InputType.TYPE_CLASS_TEXT);
				editEdit.setHint("آدرس ایمیل");

				btnEdit.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						M.email = editEdit.getText().toString();
						lblValue02.setText(M.email);

						editEdit.setText("");
						dialog.dismiss();
					}
				});
				btnCancel.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						editEdit.setText("");
						dialog.dismiss();
					}
				});

				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				dialog.show();
			}
		});

		initializeFonts();

	}

	@Override
	protected void onResume () {
		super.onResume();

		M.className = ActivityRegisterKwh.class.getSimpleName();
	}

	private void initializeFonts () {
		TextView lblValue02 = (TextView) findViewById(R.id.lblValue02);
		// A TextView only runs marquee scrolling while it is selected, so this enables scrolling
		// for lblValue02 when its layout uses marquee ellipsizing.
		lblValue02.setSelected(true);

		ViewGroup tbl_register_kwh = (ViewGroup) findViewById(R.id.tbl_register_kwh);
		ViewGroup tbl_register_kwh2 = (ViewGroup) findViewById(R.id.tbl_register_kwh2);

		Button btnRegisterKwh = (Button) findViewById(R.id.btnRegisterKwh);

		M.setTypeface(tbl_register_kwh, M.yekan);
		M.setTypeface(tbl_register_kwh2, M.tunisia);

		btnRegisterKwh.setTypeface(M.tunisia);
	}
}
