/*
 * Tests the launcher splash: its timed reveal, the hand-off to main after 5 s, and a tap that
 * hands off at once.
 */
package co.tellalio.meedc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
	@Test
	public void launcherShowsTheIntroThenOpensMainAfterFiveSeconds() {
		// The clock is read before launch so each idle below lands at an exact time after launch;
		// start + 2799 stops 1 ms before the 2800 ms mark.
		long start = SystemClock.uptimeMillis();
		Activity splash = App.launch();
		ImageView motion = (ImageView) splash.findViewById(R.id.splash_motion);
		assertTrue(splash instanceof ActivitySplash);
		assertEquals(View.VISIBLE, splash.findViewById(R.id.img_splash_logo).getVisibility());

		App.idle(start + 2799 - SystemClock.uptimeMillis());
		assertEquals(View.VISIBLE, splash.findViewById(R.id.img_splash_logotype).getVisibility());
		assertEquals(View.VISIBLE, splash.findViewById(R.id.tavanir).getVisibility());
		assertFalse(((AnimationDrawable) motion.getDrawable()).isRunning());
		App.idle(1);
		// By 2800 ms the frame animation is running.
		assertTrue(((AnimationDrawable) motion.getDrawable()).isRunning());

		App.idle(start + 4999 - SystemClock.uptimeMillis());
		assertNull(App.next());
		App.idle(1);
		// At 5000 ms main is started and the splash is finishing.
		assertTrue(App.next() instanceof ActivityMain);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void tapOpensMainAtOnceAndOnlyOnce() {
		Activity splash = App.launch();
		View screen = ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);

		screen.performClick();
		assertTrue(App.next() instanceof ActivityMain);
		// A second tap and the rest of the 5 s must start nothing more, so the first tap also has
		// to cancel the timed hand-off.
		screen.performClick();
		App.idle(5000);
		assertNull(App.next());
	}
}
