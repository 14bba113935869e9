/*
 * Tests the history screens reached from the menu or a tile after logging in. Bill history builds
 * its period label from two spinners, one for the year and one for a pair of months, so the tests
 * pick positions and read the label back. Fin history is checked for its year list, and the usage
 * and SMS screens for showing their rows. The fetch buttons of bill and fin history must give the
 * demo toast.
 */
package co.tellalio.meedc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.TabActivity;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
	private static final String DEMO = "این قابلیت در نسخه دمو فعال نمی باشد.";

	private static Activity open(String item) {
		Activity main = App.loggedIn();
		App.menu(main, item);
		return App.next();
	}

	/**
	 * Selects the position, then runs queued main-looper work so the selection listener has
	 * rewritten txtShowPeriod before it is read; returns that label's text.
	 */
	private static String pick(Activity screen, int spinner, int position) {
		((Spinner) screen.findViewById(spinner)).setSelection(position);
		App.idle(0);
		return ((TextView) screen.findViewById(R.id.txtShowPeriod)).getText().toString();
	}

	@Test
	public void billHistoryShowsThePeriodThatTheSpinnersForm() {
		Activity bills = open("سوابق قبوض");
		pick(bills, R.id.spinner1, 1);
		// Year position 1 is 1394 and period position 2 is months 05 and 06, which gives
		// 1394/05/15 to 1394/06/16.
		assertEquals("1394/05/15 الی 1394/06/16", pick(bills, R.id.spinner2, 2));

		App.tap(bills, "دریافت سوابق قبوض");
		assertEquals(DEMO, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void eachPeriodIsItsPairOfMonthsAndAllYearsLeavesTheYearOut() {
		Activity bills = open("سوابق قبوض");
		// Period position p gives months 2p+1 and 2p+2, from day 15 to day 16, so p = 0 is 01/15
		// to 02/16. With year position 0, all years, no year prefix appears.
		assertEquals("01/15 الی 02/16", pick(bills, R.id.spinner2, 0));
		assertEquals("03/15 الی 04/16", pick(bills, R.id.spinner2, 1));
		assertEquals("05/15 الی 06/16", pick(bills, R.id.spinner2, 2));
		assertEquals("07/15 الی 08/16", pick(bills, R.id.spinner2, 3));
		assertEquals("09/15 الی 10/16", pick(bills, R.id.spinner2, 4));
		assertEquals("11/15 الی 12/16", pick(bills, R.id.spinner2, 5));
		// A year picked keeps the period picked before it, and the other way round.
		assertEquals("1393/11/15 الی 1393/12/16", pick(bills, R.id.spinner1, 2));
		assertEquals("1393/03/15 الی 1393/04/16", pick(bills, R.id.spinner2, 1));
		assertEquals("03/15 الی 04/16", pick(bills, R.id.spinner1, 0));
	}

	@Test
	public void spinnersShowTheirItemsInTheAppsFont() {
		Spinner years = (Spinner) open("سوابق قبوض").findViewById(R.id.spinner1);
		ViewGroup parent = (ViewGroup) years.getParent();
		// Position 0, all years, is selected at open, and the closed spinner shows it in M.tunisia
		// through AdapterCustomSpinner.getView.
		assertEquals("همه سال ها", ((TextView) years.getSelectedView()).getText().toString());
		assertSame(M.tunisia, ((TextView) years.getSelectedView()).getTypeface());
		// The drop-down view is built straight from the adapter, with the spinner's parent, so
		// that getDropDownView's typeface is checked too.
		TextView item = (TextView) years.getAdapter().getDropDownView(1, null, parent);
		assertEquals("1394", item.getText().toString());
		assertSame(M.tunisia, item.getTypeface());
	}

	@Test
	public void finHistoryListsTheYearsAndFetchingIsOffInTheDemo() {
		Activity fin = open("سوابق مالی");
		Spinner years = (Spinner) fin.findViewById(R.id.spinnerYears);
		// Four entries, with 1394 at position 1.
		assertEquals(4, years.getCount());
		assertEquals("1394", years.getItemAtPosition(1));
		App.tap(fin, "دریافت سوابق مالی");
		assertEquals(DEMO, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void usageHistoryOpensOnItsTable() {
		Activity main = App.loggedIn();
		App.tap(main, "سابقه مصرف");
		TabActivity usage = (TabActivity) App.next();
		// Opens on tab2, the table, rather than the chart.
		assertEquals("tab2", usage.getTabHost().getCurrentTabTag());
		assertEquals(R.id.tab1, App.tab(usage, "tab1", "نمایش نمودار"));
		assertEquals(R.id.tab2, App.tab(usage, "tab2", "نمایش جدول"));
		assertTrue(usage.findViewById(R.id.TableRowTitle).isShown());
		// A count above one is required, so the table must hold more than a lone row.
		assertTrue(((ViewGroup) usage.findViewById(R.id.tbl_usage_history)).getChildCount() > 1);
	}

	@Test
	public void smsHistoryShowsItsMessages() {
		Activity sms = open("سوابق پیامک");
		ViewGroup messages = (ViewGroup) sms.findViewById(R.id.smsHistoryGroup);
		assertTrue(messages.isShown());
		assertTrue(messages.getChildCount() > 0);
	}
}
