/*
 * Shows the static activity_bank_demo layout and has no logic of its own.
 */
package co.tellalio.meedc;

import android.app.Activity;
import android.os.Bundle;

public class ActivityDemoBankMellat extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bank_demo);
	}
}
