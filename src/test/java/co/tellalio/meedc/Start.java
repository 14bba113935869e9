package co.tellalio.meedc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): starts the app from its launcher activity, lets the splash's
 * five seconds pass and prints the screen then in front.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() {
		App.launch();
		App.idle(5000);
		System.out.println("In front: " + App.next().getClass().getSimpleName());
	}
}
