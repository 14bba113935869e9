/*
 * Hosts two tabs in a TabActivity. Since Java allows one superclass, it keeps a private
 * SlidingMenuActivity instance as a holder for its SlidingMenu and as a target for menu navigation
 * calls. onCreate configures that menu itself, attaches it to this activity, builds the tabs and
 * applies typefaces. Among the public methods that take a View, doLogin and doLogout swap the
 * login and profile boxes and set M.logged, and startMain returns to ActivityMain. The remaining
 * start methods are forwarded to the holder instance.
 */
package co.tellalio.meedc;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class ActivityUsageHistory extends TabActivity {
	/**
	 * This instance is created with new, not started by the system. This class uses its menu field
	 * and the start methods it forwards to.
	 */
	private SlidingMenuActivity slide;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate (savedInstanceState);

		slide = new SlidingMenuActivity();

		setContentView(R.layout.activity_usage_history);

		M.curActivity = this;

		M.actionBarLoader(getActionBar(), this);

		// The menu is built and configured here in full, then attached to this activity. The menu
		// field on slide only holds the reference for the later toggle and showContent calls.
		slide.menu = new SlidingMenu(this);
		slide.menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		slide.menu.setShadowWidthRes(R.dimen.shadow_width);
		slide.menu.setShadowDrawable(R.drawable.shadow);
		slide.menu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		slide.menu.setFadeDegree(0.35f);
		slide.menu.setMode(SlidingMenu.RIGHT);
		slide.menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		slide.menu.setMenu(R.layout.menu);
		// This calls this class's own private initializeSlideFonts, which finds txtFullname and
		// txtUserId through this activity once the menu is attached.
		initializeSlideFonts();

		TabHost tabHost = getTabHost();
		tabHost.clearFocus();

		// tab1 is added first as index 0 and tab2 second as index 1, so setCurrentTab(1) below
		// opens tab2.
		setNewTab(this, tabHost, "tab1", "نمایش نمودار", R.id.tab1);
		setNewTab(this, tabHost, "tab2", "نمایش جدول", R.id.tab2);

		tabHost.setCurrentTab(1);
		// This is for removing focus from EditText and preventing SoftInput to be shown
		ImageView usage_history_title = (ImageView) findViewById(R.id.usage_history_title);
		usage_history_title.setFocusableInTouchMode(true);
		usage_history_title.requestFocus();

		initializeFonts();

	}

	@Override
	protected void onResume () {
		super.onResume();

		M.className = ActivityUsageHistory.class.getSimpleName();
	}

	private void initializeSlideFonts () {
		TextView txtFullname = (TextView) findViewById(R.id.txtFullname);
		TextView txtUserId = (TextView) findViewById(R.id.txtUserId);

		txtFullname.setTypeface(M.tunisia);
		txtUserId.setTypeface(M.tunisia);
	}

	private void initializeFonts () {
		ViewGroup tbl_usage_history = (ViewGroup) findViewById(R.id.tbl_usage_history);
		ViewGroup TableRowTitle = (ViewGroup) findViewById(R.id.TableRowTitle);
		ViewGroup usage_history_tabs = (ViewGroup) findViewById(android.R.id.tabs);

		M.setTypeface(tbl_usage_history, M.tunisia);
		M.setTypeface(usage_history_tabs, M.tunisia);
		M.setTypeface(TableRowTitle, M.yekan);
	}

	private void setNewTab(Context context, TabHost tabHost, String tag, String title, int contentID) {
		TabHost.TabSpec tabSpec = tabHost.newTabSpec(tag);
		// The indicator view comes from getTabIndicator using the TabHost's context. The tab's
		// content is an existing view in this layout, given by contentID.
		tabSpec.setIndicator(getTabIndicator(tabHost.getContext(), title));
		tabSpec.setContent(contentID);
		tabHost.addTab(tabSpec);
	}

	private View getTabIndicator(Context context, String title) {
		// Each call inflates a fresh tab_layout, so every tab gets its own indicator view with its
		// own title text.
		View view = LayoutInflater.from(context).inflate(R.layout.tab_layout, null);
		TextView tv = (TextView) view.findViewById(R.id.textView);
		tv.setText(title);
		return view;
	}

	public void showDrawer(View v){
		slide.menu.toggle();
	}

	public void doLogin(View v) {
		TextView txtUsername = (TextView) findViewById(R.id.txtUsername);
		TextView txtPassword = (TextView) findViewById(R.id.txtPassword);

		String user = txtUsername.getText().toString();
		String pass = txtPassword.getText().toString();

		// Login succeeds only when both fields equal the literal string demo, compared
		// case-sensitively and without trimming.
		if (user.equals("demo") && pass.equals("demo")) {
			// M.className holds the name set by the last resumed activity's onResume. While this
			// screen is resumed it is "ActivityUsageHistory", so this branch is skipped here.
			if (M.className.equals("ActivityMain")) {
				ImageView mainDiagram = (ImageView) findViewById(R.id.mainDiagram);
				mainDiagram.setImageDrawable(getResources().getDrawable(R.drawable.diagram));
			}

			txtUsername.setText("");
			txtPassword.setText("");

			LinearLayout profileBox = (LinearLayout) findViewById(R.id.profileBox);
			LinearLayout loginBox = (LinearLayout) findViewById(R.id.loginBox);
			loginBox.setVisibility(View.GONE);
			profileBox.setVisibility(View.VISIBLE);

			// Both outcomes close the sliding menu with animation and clear the two fields, so a
			// retry starts empty.
			slide.menu.showContent(true);

			M.logged = true;

			M.shortToast("شما با موفقیت وارد سیستم شدید.");
		} else {
			txtUsername.setText("");
			txtPassword.setText("");

			slide.menu.showContent(true);

			M.shortToast("نام کاربری یا کلمه عبور اشتباه می باشد.");
		}

		// Hide Soft Keyboard
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// This runs after either branch and uses the clicked view's window token to close the
		// keyboard.
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

	public void doLogout(View v){
		LinearLayout profileBox = (LinearLayout) findViewById(R.id.profileBox);
		LinearLayout loginBox = (LinearLayout) findViewById(R.id.loginBox);
		profileBox.setVisibility(View.GONE);
		loginBox.setVisibility(View.VISIBLE);

		slide.menu.showContent(true);

		// With FLAG_ACTIVITY_CLEAR_TOP, an ActivityMain already in the task is brought forward and
		// the activities above it are cleared. M.curActivity is finished after the start is
		// requested.
		Intent intent = new Intent(M.curActivity, ActivityMain.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		M.curActivity.startActivity(intent);
		M.curActivity.finish();

		M.logged = false;

		M.shortToast("شما با موفقیت از سیستم خارج شدید.");
	}

	public void startMain(View v) {
		// The restart is skipped only when M.className is "ActivityMain". From this screen it is
		// "ActivityUsageHistory", so a click here normally restarts ActivityMain.
		if(!M.className.equals("ActivityMain")) {
			Intent intent = new Intent(M.curActivity, ActivityMain.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			M.curActivity.startActivity(intent);
			M.curActivity.finish();
		}
	}

	public void startPardakhtGhabz(View v) {
		// This and the four methods below each pass the clicked view on to the method of the same
		// name on slide.
		slide.startPardakhtGhabz(v);
	}

	public void startHistoryFin(View v) {
		slide.startHistoryFin(v);
	}

	public void startHistorySms(View v) {
		slide.startHistorySms(v);
	}

	public void startUserInfo(View v) {
		slide.startUserInfo(v);
	}

	public void startContactUs(View v) {
		slide.startContactUs(v);
	}
}
