package co.tellalio.meedc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTabHost;

import java.time.Duration;

/**
 * Runs the app as a user does: from the launcher activity of the manifest, opening each screen that
 * the one in front starts, and tapping views by the text they show.
 */
final class App {
	/**
	 * Starts the app anew, with M's state as a new process of it has: the values that M's own
	 * initializers give, read from a copy of M that the app never runs.
	 */
	static Activity launch() {
		try {
			Class<?> fresh = Class.forName(M.class.getName(), true, ClassLoader.getSystemClassLoader());
			M.logged = (Boolean) fresh.getField("logged").get(null);
			M.mobile = (String) fresh.getField("mobile").get(null);
			M.email = (String) fresh.getField("email").get(null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(intent, 0).get(0).activityInfo;
		return open(intent.setClassName(info.packageName, info.name));
	}

	/** The screen that the last step started, opened, or null when none was started. */
	static Activity next() {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return intent == null ? null : open(intent);
	}

	/** The main screen, reached from the launcher once the splash is over. */
	static Activity main() {
		launch();
		idle(5000);
		return next();
	}

	/** The main screen after the user logs in with the demo pair. */
	static Activity loggedIn() {
		Activity main = main();
		logIn(main, "123", "123");
		return main;
	}

	/** Types the pair into the menu's login box and taps the login button. */
	static void logIn(Activity main, String user, String password) {
		tap(main, "منو");
		((TextView) main.findViewById(R.id.txtUsername)).setText(user);
		((TextView) main.findViewById(R.id.txtPassword)).setText(password);
		tap(main, "ورود");
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static void tap(Activity screen, String text) {
		find(screen.getWindow().getDecorView(), text).performClick();
		idle(0);
	}

	/** Opens the sliding menu from the action bar and taps one of its items. */
	static void menu(Activity screen, String item) {
		tap(screen, "منو");
		tap(screen, item);
	}

	/** The drawable that a screen made of one image shows. */
	static int image(Activity screen) {
		View view = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
	}

	/**
	 * The content of a TabActivity's tab, checked to be shown by an indicator with the title.
	 * Robolectric keeps the tabs in its own TabHost, not in the layout's.
	 */
	static int tab(TabActivity screen, String tag, String title) {
		ShadowTabHost.ShadowTabSpec spec = shadowOf(shadowOf(screen.getTabHost()).getSpecByTag(tag));
		if (find(spec.getIndicatorAsView(), title) == null) {
			throw new AssertionError(tag + " has no indicator " + title);
		}
		return spec.getContentViewId();
	}

	static View find(View view, String text) {
		if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static Activity open(Intent intent) {
		try {
			return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class), intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}
}
