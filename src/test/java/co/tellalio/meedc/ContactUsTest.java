/*
 * Tests the contact-us TabActivity, reached through the menu after logging in: which tab it opens
 * on, each tab's indicator and content, the coloured app name in the about text, and where its
 * call, email and map buttons lead.
 */
package co.tellalio.meedc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContactUsTest {
	private static TabActivity open() {
		Activity main = App.loggedIn();
		App.menu(main, "تماس با ما");
		return (TabActivity) App.next();
	}

	@Test
	public void opensOnContactDetailsBesideAboutAndFeedback() {
		TabActivity contactUs = open();
		// The screen opens on tab3, the contact details, rather than on the first tab.
		assertEquals("tab3", contactUs.getTabHost().getCurrentTabTag());
		assertEquals(R.id.tab1, App.tab(contactUs, "tab1", "درباره نرم افزار"));
		assertEquals(R.id.tab2, App.tab(contactUs, "tab2", "ارسال نظر"));
		assertEquals(R.id.tab3, App.tab(contactUs, "tab3", "اطلاعات تماس"));

		Spanned about = (Spanned) ((TextView) contactUs.findViewById(R.id.txtAboutApp)).getText();
		ForegroundColorSpan colour = about.getSpans(0, about.length(), ForegroundColorSpan.class)[0];
		// OR-ing in 0xff000000 forces an opaque alpha, so a span colour stored with any alpha
		// still matches parseColor's 0xfffacb1b.
		assertEquals(Color.parseColor("#facb1b"), colour.getForegroundColor() | 0xff000000);
		assertEquals("سامانه همراه خدمات مشترکین توزیع برق مشهد",
				about.subSequence(about.getSpanStart(colour), about.getSpanEnd(colour)).toString());

		App.tap(contactUs, "ارسال");
		assertEquals("این قابلیت در نسخه دمو فعال نمی باشد.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void callEmailAndMapButtonsReachTheOffice() {
		Activity contactUs = open();
		contactUs.findViewById(R.id.btnCall).performClick();
		// Call and email start implicit intents with no component, which App.next could not turn
		// into an activity, so they are read straight from the started-activity queue.
		Intent call = shadowOf(contactUs.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:05100000000", call.getDataString());

		contactUs.findViewById(R.id.btnEmail).performClick();
		Intent mail = shadowOf(contactUs.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:info@mail.example", mail.getDataString());

		contactUs.findViewById(R.id.imgMap).performClick();
		Activity map = App.next();
		assertTrue(map instanceof ActivityMap);
		assertEquals(R.drawable.map, App.image(map));
	}
}
