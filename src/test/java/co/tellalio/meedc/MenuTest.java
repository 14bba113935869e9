/*
 * Tests the sliding menu and the login flow across screens. Each test begins from App.main or
 * App.loggedIn, which relaunch the app with M's login state reset, and drives the main tiles, the
 * menu button and the menu items by their text. Helpers read state from views: whether the menu
 * pane is shown, which diagram main shows, and whether the login box or the profile is in view.
 * Two tables drive the loops: the menu items with the screen each should open, and three ways from
 * main to the kinds of screen that carry the menu.
 */
package co.tellalio.meedc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	/**
	 * Toast given for actions that need a login while no one is logged in.
	 */
	private static final String NOLOGIN = "مشترک گرامی، لطفاً ابتدا شماره پرونده و رمز رایانه قبض خود را وارد نمایید.";

	/** The menu's items and the screens they open. */
	private static final Map<String, Class<?>> ITEMS = new LinkedHashMap<>();
	static {
		ITEMS.put("سوابق قبوض", ActivityBillHistory.class);
		ITEMS.put("سوابق مالی", ActivityFinHistory.class);
		ITEMS.put("سوابق پیامک", ActivitySmsHistory.class);
		ITEMS.put("اطلاعات مشترک", ActivityUserInfo.class);
		ITEMS.put("تماس با ما", ActivityContactUs.class);
		ITEMS.put("صفحه اصلی", ActivityMain.class);
	}

	/** From the main screen to each kind of screen with the menu: itself and the two TabActivities. */
	private static final List<UnaryOperator<Activity>> WAYS = List.of(main -> main,
			main -> { App.tap(main, "سابقه مصرف"); return App.next(); },
			main -> { App.menu(main, "تماس با ما"); return App.next(); });

	private static boolean menuShowing(Activity screen) {
		// The check uses profileBox's parent because profileBox itself is GONE while logged out.
		// isShown is true only when every ancestor is visible, so it follows the menu pane's
		// visibility.
		return ((View) screen.findViewById(R.id.profileBox).getParent()).isShown();
	}

	private static int diagram(Activity main) {
		// Returns the resource the diagram was created from: diagram0 while logged out, diagram
		// once logged in.
		return shadowOf(((ImageView) main.findViewById(R.id.mainDiagram)).getDrawable()).getCreatedFromResId();
	}

	private static boolean showsLogin(Activity screen) {
		return screen.findViewById(R.id.loginBox).getVisibility() == View.VISIBLE
				&& screen.findViewById(R.id.profileBox).getVisibility() == View.GONE;
	}

	@Test
	public void menuButtonTogglesTheMenuOnEveryKindOfScreen() {
		for (UnaryOperator<Activity> way : WAYS) {
			// Each way gets a fresh login, so one screen's menu state cannot carry into the next.
			Activity screen = way.apply(App.loggedIn());
			assertFalse(menuShowing(screen));
			App.tap(screen, "منو");
			assertTrue(menuShowing(screen));
			App.tap(screen, "منو");
			assertFalse(menuShowing(screen));
		}
	}

	@Test
	public void loginWithTheDemoPairShowsTheProfile() {
		Activity main = App.main();
		assertTrue(showsLogin(main));
		assertEquals(R.drawable.diagram0, diagram(main));

		// Logging in also closes the menu the pair was typed into.
		App.logIn(main, "123", "123");
		assertFalse(showsLogin(main));
		assertEquals(R.drawable.diagram, diagram(main));
		assertFalse(menuShowing(main));
		assertTrue(M.logged);
		assertEquals("مشترک گرامی،\nسارا محمدی ورود شما با موفقیت انجام شد.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aWrongPairClearsTheFieldsAndChangesNothingElse() {
		Activity main = App.main();
		// The password is one digit off, and M.logged stays false as App.launch set it.
		App.logIn(main, "123", "124");
		assertEquals("", ((TextView) main.findViewById(R.id.txtUsername)).getText().toString());
		assertEquals("", ((TextView) main.findViewById(R.id.txtPassword)).getText().toString());
		assertTrue(showsLogin(main));
		assertEquals(R.drawable.diagram0, diagram(main));
		assertFalse(menuShowing(main));
		assertFalse(M.logged);
		assertEquals("نام کاربری یا کلمه عبور اشتباه می باشد.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void logoutOnMainShowsTheLoginBoxInPlace() {
		Activity main = App.loggedIn();
		App.menu(main, "خروج");
		assertTrue(showsLogin(main));
		assertEquals(R.drawable.diagram0, diagram(main));
		assertFalse(menuShowing(main));
		// Logging out on main starts no screen; main changes in place.
		assertNull(App.next());
		assertEquals("شما با موفقیت از سیستم خارج شدید.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void logoutOnAnotherScreenGoesBackToMainLoggedOut() {
		Activity main = App.loggedIn();
		App.tap(main, "پرداخت آخرین قبض");
		Activity bill = App.next();
		App.menu(bill, "خروج");
		// On any other screen, logout finishes that screen and starts a new main shown logged out.
		assertTrue(bill.isFinishing());
		Activity back = App.next();
		assertTrue(back instanceof ActivityMain);
		assertTrue(showsLogin(back));
		assertEquals(R.drawable.diagram0, diagram(back));
		assertEquals("شما با موفقیت از سیستم خارج شدید.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void tilesOpenTheirScreens() {
		// All three tiles are tapped on the same main. App.next builds only the started screen, so
		// main stays usable.
		Activity main = App.loggedIn();
		App.tap(main, "پرداخت آخرین قبض");
		assertTrue(App.next() instanceof ActivityPayLastBill);
		App.tap(main, "ثبت کارکرد کنتور");
		assertTrue(App.next() instanceof ActivityRegisterKwh);
		App.tap(main, "سابقه مصرف");
		assertTrue(App.next() instanceof ActivityUsageHistory);
	}

	@Test
	public void menuItemsOpenTheirScreensFromEveryKindOfScreen() {
		for (UnaryOperator<Activity> way : WAYS) {
			for (Map.Entry<String, Class<?>> item : ITEMS.entrySet()) {
				// Every pair gets a fresh logged-in start: 3 ways times 6 items make 18 pairs.
				Activity screen = way.apply(App.loggedIn());
				// The item for the screen already in front is skipped, since it starts nothing.
				// That removes home on main and contact us on contact us, so 16 pairs are checked.
				if (item.getValue() != screen.getClass()) {
					App.menu(screen, item.getKey());
					assertSame(screen + " " + item.getKey(), item.getValue(), App.next().getClass());
				}
			}
		}
	}

	@Test
	public void theItemOfTheScreenInFrontOnlyClosesTheMenu() {
		Activity main = App.loggedIn();
		// Home on main only closes the menu.
		App.menu(main, "صفحه اصلی");
		assertFalse(menuShowing(main));
		assertNull(App.next());

		App.menu(main, "سوابق قبوض");
		Activity bills = App.next();
		App.menu(bills, "سوابق قبوض");
		assertFalse(menuShowing(bills));
		assertNull(App.next());
	}

	@Test
	public void fromAFreshStartTilesOpenTheMenuAndGatedItemsOnlyRefuse() {
		Activity main = App.main();
		App.tap(main, "پرداخت آخرین قبض");
		// Without a login, a tile opens the menu for logging in and shows the login toast instead
		// of a screen.
		assertTrue(menuShowing(main));
		assertEquals(NOLOGIN, ShadowToast.getTextOfLatestToast());
		assertNull(App.next());

		// This tap closes the menu the tile opened, so App.menu reopens it. The reset ensures the
		// toast checked next is a new one.
		App.tap(main, "منو");
		ShadowToast.reset();
		App.menu(main, "سوابق مالی");
		assertEquals(NOLOGIN, ShadowToast.getTextOfLatestToast());
		// The gated item leaves the menu open.
		assertTrue(menuShowing(main));
		assertNull(App.next());
	}
}
