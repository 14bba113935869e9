package co.tellalio.meedc;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the activity_map layout, the office on the map, and does nothing else.
 */
public class ActivityMap extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map);
	}
}
