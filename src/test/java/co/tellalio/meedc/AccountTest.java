/*
 * Robolectric tests of the bill, meter-reading and subscriber-info screens, driven through App as
 * a user would: each test logs in, opens a screen from a main tile or the menu, then long-presses
 * labels to copy them or edits the mobile and email through a dialog. One helper checks every copy
 * the same way (clipboard, toast, 50 ms buzz), and another runs an edit dialog through to save or
 * cancel. Saved edits land in M's static mobile and email, which other screens then read.
 * App.launch resets those fields from a fresh copy of M, so each test starts from the defaults
 * whatever ran before.
 */
package co.tellalio.meedc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.InputType;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** Long-presses the label and checks that its text was copied, told and felt. */
	private static void assertCopied(Activity screen, int id, String toast) {
		// Cleared so that the toast checked below can only come from this long press.
		ShadowToast.reset();
		// Lets 100 ms pass so that a 50 ms buzz from an earlier copy has ended before the check
		// that nothing vibrates.
		App.idle(100);
		assertFalse(shadowOf(M.vibrator).isVibrating());
		// The label's long-press handling must report the press as not consumed, so
		// performLongClick returns false even though the copy happens.
		assertFalse(screen.findViewById(id).performLongClick());
		ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CLIPBOARD_SERVICE);
		// The clip's first item must match the label's text exactly as shown.
		assertEquals(text(screen, id), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
		assertTrue(shadowOf(M.vibrator).isVibrating());
		assertEquals(50, shadowOf(M.vibrator).getMilliseconds());
	}

	/** Opens the edit dialog with the button, types the text and taps save or cancel. */
	private static Dialog edit(Activity screen, int button, String typed, boolean save) {
		screen.findViewById(button).performClick();
		// The dialog is not part of the screen's view tree, so it is taken from Robolectric's
		// record of the latest shown dialog.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		((TextView) dialog.findViewById(R.id.editEdit)).setText(typed);
		// True taps btnEdit and false taps btnCancel; either must dismiss the dialog.
		dialog.findViewById(save ? R.id.btnEdit : R.id.btnCancel).performClick();
		assertFalse(dialog.isShowing());
		// Returned so callers can read the dialog's field after the click, for its hint, input
		// type or cleared text.
		return dialog;
	}

	private static Activity open(String tile) {
		Activity main = App.loggedIn();
		App.tap(main, tile);
		return App.next();
	}

	@Test
	public void payLastBillCopiesItsNumbersAndOpensTheBank() {
		Activity bill = open("پرداخت آخرین قبض");
		assertEquals("شماره اشتراک", text(bill, R.id.lblTitle02));
		assertCopied(bill, R.id.lblValue02, "شماره اشتراک با موفقیت کپی شد.");
		assertCopied(bill, R.id.lblValue03, "رمز رایانه با موفقیت کپی شد.");
		assertCopied(bill, R.id.lblValue09, "شناسه قبض با موفقیت کپی شد.");
		assertCopied(bill, R.id.lblValue10, "شناسه پرداخت با موفقیت کپی شد.");

		App.tap(bill, "پرداخت قبض");
		// The pay button leads to ActivityDemoBankMellat, a screen made of a single image.
		Activity bank = App.next();
		assertTrue(bank instanceof ActivityDemoBankMellat);
		assertEquals(R.drawable.bank_demo, App.image(bank));
	}

	@Test
	public void registerKwhEditsMobileAndEmailEachInItsOwnField() {
		Activity kwh = open("ثبت کارکرد کنتور");
		// These are M's initial mobile and email, restored by App.launch.
		assertEquals("09120000000", text(kwh, R.id.lblValue01));
		assertEquals("user@mail.example", text(kwh, R.id.lblValue02));

		TextView field = (TextView) edit(kwh, R.id.btnEditMob, "09351112233", true).findViewById(R.id.editEdit);
		assertEquals("شماره همراه", field.getHint().toString());
		assertEquals(InputType.TYPE_CLASS_PHONE, field.getInputType());
		assertEquals("09351112233", M.mobile);
		assertEquals("09351112233", text(kwh, R.id.lblValue01));
		// Only M.mobile and the mobile label change; the email label keeps its value.
		assertEquals("user@mail.example", text(kwh, R.id.lblValue02));

		// The result is not kept because the screen reuses one dialog, so the field taken from the
		// mobile edit now shows the email hint and plain-text input.
		edit(kwh, R.id.btnEditEmail, "sara@mail.example", true);
		assertEquals("آدرس ایمیل", field.getHint().toString());
		assertEquals(InputType.TYPE_CLASS_TEXT, field.getInputType());
		assertEquals("sara@mail.example", M.email);
		assertEquals("sara@mail.example", text(kwh, R.id.lblValue02));
		assertEquals("09351112233", text(kwh, R.id.lblValue01));
	}

	@Test
	public void cancelLeavesTheValueAsItWas() {
		Activity kwh = open("ثبت کارکرد کنتور");
		// The digits are typed but cancelled, so M.mobile and the label keep the default and the
		// field is left empty.
		TextView field = (TextView) edit(kwh, R.id.btnEditMob, "0935", false).findViewById(R.id.editEdit);
		assertEquals("09120000000", M.mobile);
		assertEquals("09120000000", text(kwh, R.id.lblValue01));
		assertEquals("", field.getText().toString());
	}

	@Test
	public void registerKwhHelpOpensTheImageAndRegisterIsOffInTheDemo() {
		Activity kwh = open("ثبت کارکرد کنتور");
		// The help button shows no text for App.tap to find, so it is clicked by id.
		kwh.findViewById(R.id.imgBtnHelp).performClick();
		Activity help = App.next();
		assertTrue(help instanceof ActivityImageZoom);
		assertEquals(R.drawable.help, App.image(help));

		App.tap(kwh, "ثبت کارکرد");
		assertEquals("این قابلیت در نسخه دمو فعال نمی باشد.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void userInfoCopiesItsNumbersAndEditsWhatRegisterKwhShows() {
		Activity main = App.loggedIn();
		App.menu(main, "اطلاعات مشترک");
		Activity info = App.next();
		assertCopied(info, R.id.lblValueDark1, "شماره پرونده با موفقیت کپی شد.");
		assertCopied(info, R.id.lblValueDark2, "رمز رایانه با موفقیت کپی شد.");

		edit(info, R.id.btnEditMob, "09351112233", true);
		edit(info, R.id.btnEditEmail, "sara@mail.example", true);
		assertEquals("09351112233", text(info, R.id.lblValue02));
		assertEquals("sara@mail.example", text(info, R.id.lblValue02_2));

		// Main is still the logged-in screen from the start, and the new meter-reading screen
		// reads the edited values back from M.
		App.tap(main, "ثبت کارکرد کنتور");
		Activity kwh = App.next();
		assertEquals("09351112233", text(kwh, R.id.lblValue01));
		assertEquals("sara@mail.example", text(kwh, R.id.lblValue02));
	}
}
