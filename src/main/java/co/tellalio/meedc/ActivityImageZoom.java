/*
 * Shows the activity_image_zoom layout as a plain screen with no logic of its own.
 */
package co.tellalio.meedc;

import android.app.Activity;
import android.os.Bundle;

public class ActivityImageZoom extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_zoom);
	}
}
