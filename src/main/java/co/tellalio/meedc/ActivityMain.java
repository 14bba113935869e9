/*
 * Runs the main screen, where the login box, profile box and diagram image all follow M.logged.
 * onCreate only sets up the right-side sliding menu. The login-dependent state is applied in
 * onResume, so it refreshes each time the screen returns to the front, including after a login or
 * logout on another screen.
 */
package co.tellalio.meedc;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class ActivityMain extends SlidingMenuActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		M.curActivity = this;
		M.actionBarLoader(getActionBar(), this);
		
		// configure the SlidingMenu
		menu.setMode(SlidingMenu.RIGHT);
		menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		menu.setMenu(R.layout.menu);
		
		initializeSlideFonts();
	}
	
	@SuppressWarnings("deprecation")
	private void initializeLogin() {
		ImageView mainDiagram = (ImageView) findViewById(R.id.mainDiagram);
		LinearLayout profileBox = (LinearLayout) findViewById(R.id.profileBox);
		LinearLayout loginBox = (LinearLayout) findViewById(R.id.loginBox);
	
		if(M.logged) {
			loginBox.setVisibility(View.GONE);
			profileBox.setVisibility(View.VISIBLE);
			mainDiagram.setImageDrawable(getResources().getDrawable(R.drawable.diagram));
		} 
		else {
			profileBox.setVisibility(View.GONE);
			loginBox.setVisibility(View.VISIBLE);
			mainDiagram.setImageDrawable(getResources().getDrawable(R.drawable.diagram0));
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		M.className = ActivityMain.class.getSimpleName();
		initializeLogin();
	}
}
