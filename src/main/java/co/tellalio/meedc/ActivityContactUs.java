/*
 * Builds a three-tab contact screen with tabs for the app description, feedback and contact
 * details. Java allows only one superclass, and this class extends TabActivity, so it cannot also
 * extend SlidingMenuActivity. Instead it keeps a SlidingMenuActivity instance in slide and
 * configures that instance's menu itself. The public methods that take a View act as click
 * handlers: doLogin and doLogout switch the login and profile boxes and M.logged, startMain
 * returns to ActivityMain, and the other start methods forward to slide. The call and email
 * buttons hand off to other apps through intents, the map image opens ActivityMap, and sending
 * feedback only shows a demo toast.
 */
package co.tellalio.meedc;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class ActivityContactUs extends TabActivity {
	/**
	 * Filled in onCreate. showDrawer, doLogin, doLogout and the forwarding start methods all use
	 * slide.menu, so they depend on onCreate having run first.
	 */
	private SlidingMenuActivity slide;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		slide = new SlidingMenuActivity();
	
		setContentView(R.layout.activity_contact_us);
		
		M.curActivity = this;
		M.actionBarLoader(getActionBar(), this);
		
		// configure the SlidingMenu
		slide.menu = new SlidingMenu(this);
        // The menu is built here from scratch, with full-screen touch, a shadow, a behind offset
        // and a 0.35 fade, before it is attached on the right side with the menu layout.
        slide.menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        slide.menu.setShadowWidthRes(R.dimen.shadow_width);
        slide.menu.setShadowDrawable(R.drawable.shadow);
        slide.menu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        slide.menu.setFadeDegree(0.35f);
        slide.menu.setMode(SlidingMenu.RIGHT);
        slide.menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        slide.menu.setMenu(R.layout.menu);
        
        initializeSlideFonts();
		
		TabHost tabHost = getTabHost(); // The activity TabHost
		tabHost.clearFocus();
		
		// Tab for About
		setNewTab(this, tabHost, "tab1", "درباره نرم افزار", R.id.tab1);
		
		// Tab for sending feedback
		setNewTab(this, tabHost, "tab2", "ارسال نظر", R.id.tab2);
		
		// Tab for contact information
		setNewTab(this, tabHost, "tab3", "اطلاعات تماس", R.id.tab3);
		
		// Index 2 is the third tab added, the contact information tab, so the screen opens on it.
		tabHost.setCurrentTab(2);
		
		ImageView contact_us_title = (ImageView) findViewById(R.id.contact_us_title);
		// Clearing the tab host's focus and moving focus to the title image keeps the initial
		// focus away from the tab contents.
		contact_us_title.setFocusableInTouchMode(true);
		contact_us_title.requestFocus();
		
		TextView txtAboutApp = (TextView) findViewById(R.id.txtAboutApp);
		
		String appText = "نرم ارفزار " +
				"<font color=\"#facb1b\">" +
				"سامانه همراه خدمات مشترکین توزیع برق مشهد" +
				"</font>" +
				" به منظور افزایش خدمت رسانی به مشترکین محترم شرکت " +
				"برق شهرستان مشهد طراحی شده است و امید است که رضایت خاطر شما مشترکان عزیز را برآورده کرده باشد.";
		// Html.fromHtml renders the font tag, so the app name appears in the given color while the
		// rest of the text keeps the default color.
		txtAboutApp.setText(Html.fromHtml(appText));
		
		initializeFonts();
		
		final Button btnSendMessage = (Button) findViewById(R.id.btnSendMessage);
		btnSendMessage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				M.shortToast("این قابلیت در نسخه دمو فعال نمی باشد.");
			}
		});
		
		final ImageButton btnCall = (ImageButton) findViewById(R.id.btnCall);
		btnCall.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// ACTION_CALL places the call directly instead of opening the dialer for
				// confirmation.
				Intent linkIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:05100000000"));
				startActivity(linkIntent);
			}
		});
		
		final ImageButton btnEmail = (ImageButton) findViewById(R.id.btnEmail);
		btnEmail.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// ACTION_SENDTO with a mailto URI limits the handlers to email apps.
				Intent intent = new Intent(Intent.ACTION_SENDTO,
			    Uri.parse("mailto:" + "info@mail.example"));
		
				startActivity(intent);
			}
		});
		
		final ImageView imgMap = (ImageView) findViewById(R.id.imgMap);
		imgMap.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(M.curActivity, ActivityMap.class);
				startActivity(intent);
			}
		});   
	}
	
	/**
	 * ActivityBillHistory calls an inherited initializeSlideFonts, but this class does not extend
	 * SlidingMenuActivity, so it carries its own version for the name and user-id views.
	 */
	private void initializeSlideFonts() {
		final TextView txtFullname = (TextView) findViewById(R.id.txtFullname);
		final TextView txtUserId = (TextView) findViewById(R.id.txtUserId);
		txtFullname.setTypeface(M.tunisia);
		txtUserId.setTypeface(M.tunisia);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		M.className = ActivityContactUs.class.getSimpleName();
	}
	
	private void initializeFonts() {
		ViewGroup tbl_contact_us = (ViewGroup) findViewById(R.id.tbl_contact_us);
		ViewGroup layout_contactus = (ViewGroup) findViewById(R.id.layout_contactus);
		ViewGroup tabs = (ViewGroup) findViewById(android.R.id.tabs);
		M.setTypeface(tbl_contact_us, M.tunisia);
		M.setTypeface(layout_contactus, M.tunisia);
		M.setTypeface(tabs, M.tunisia);
		// These title views get yekan after the container-wide tunisia calls, so they end up with
		// yekan even if a container pass also reached them.
		TextView txtTitle01 = (TextView) findViewById(R.id.txtTitle01);	
		TextView txtTitle02 = (TextView) findViewById(R.id.txtTitle02);	
		TextView txtTitle03 = (TextView) findViewById(R.id.txtTitle03);	
		TextView txtTitle04 = (TextView) findViewById(R.id.txtTitle04);
		TextView txtTitle05 = (TextView) findViewById(R.id.txtTitle05);
		TextView txtAboutApp = (TextView) findViewById(R.id.txtAboutApp);
		txtTitle01.setTypeface(M.yekan);
		txtTitle02.setTypeface(M.yekan);
		txtTitle03.setTypeface(M.yekan);
		txtTitle04.setTypeface(M.yekan);
		txtTitle05.setTypeface(M.yekan);
		
		txtAboutApp.setTypeface(M.tunisia);
	}
	
	/**
	 * Each tab gets a custom indicator view inflated from tab_layout in place of a plain label,
	 * and uses the layout child with id contentID as its page.
	 */
	private void setNewTab(Context context, TabHost tabHost, String tag, String title, int contentID) {
		TabHost.TabSpec tabSpec = tabHost.newTabSpec(tag);
		tabSpec.setIndicator(getTabIndicator(tabHost.getContext(), title));
		tabSpec.setContent(contentID);
		tabHost.addTab(tabSpec);
	}
	
	private View getTabIndicator(Context context, String title) {
	 	View view = LayoutInflater.from(context).inflate(R.layout.tab_layout, null);
	 	TextView tv = (TextView) view.findViewById(R.id.textView);
	 	tv.setText(title);
	    return view;
	}
	
	public void showDrawer(View v) {
		slide.menu.toggle();
	}
	
	@SuppressWarnings("deprecation")
	public void doLogin(View v) {
		TextView txtUsername = (TextView) findViewById(R.id.txtUsername);
		TextView txtPassword = (TextView) findViewById(R.id.txtPassword);
		String user = txtUsername.getText().toString();
		String pass = txtPassword.getText().toString();
		
		// demo credentials
		if(user.equals("demo") && pass.equals("demo")) {
			// On the main screen, the diagram is swapped to the logged-in image immediately,
			// because ActivityMain otherwise updates it only in onResume.
			if (M.className.equals("ActivityMain")) {
				ImageView mainDiagram = (ImageView) findViewById(R.id.mainDiagram);
				mainDiagram.setImageDrawable(getResources().getDrawable(R.drawable.diagram));
			}
			txtUsername.setText("");
			txtPassword.setText("");
			LinearLayout profileBox = (LinearLayout) findViewById(R.id.profileBox);
			findViewById(R.id.loginBox).setVisibility(View.GONE);
			profileBox.setVisibility(View.VISIBLE);
			slide.menu.showContent(true);
			// ActivityMain.initializeLogin reads this flag on each resume to choose which box and
			// which diagram to show.
			M.logged = true;
			M.shortToast("شما با موفقیت وارد سیستم شدید.");
		}
		else {
			txtUsername.setText("");
			txtPassword.setText("");
			slide.menu.showContent(true);
			M.shortToast("نام کاربری یا کلمه عبور اشتباه می باشد.");
		}
		
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}
	
	/**
	 * Resets the boxes and restarts ActivityMain with CLEAR_TOP, which removes activities above an
	 * existing main instance. It then finishes the current one.
	 */
	public void doLogout(View v) {
		LinearLayout profileBox = (LinearLayout) findViewById(R.id.profileBox);
		LinearLayout loginBox = (LinearLayout) findViewById(R.id.loginBox);
		profileBox.setVisibility(View.GONE);
		loginBox.setVisibility(View.VISIBLE);
		slide.menu.showContent(true);
		
		Intent intent = new Intent(M.curActivity, ActivityMain.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		M.curActivity.startActivity(intent);
		M.curActivity.finish();
		
		// The flag is cleared after startActivity, but the new ActivityMain resumes only after
		// this handler returns, so it still sees false.
		M.logged = false;
		M.shortToast("شما با موفقیت از سیستم خارج شدید.");
	}
	
	/**
	 * M.className holds the name of the last resumed screen, so nothing happens if the main screen
	 * is in front. Otherwise it navigates like doLogout but leaves the login state unchanged.
	 */
	public void startMain(View v) {
		if(!M.className.equals("ActivityMain")) {
			Intent intent = new Intent(M.curActivity, ActivityMain.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			M.curActivity.startActivity(intent);
			M.curActivity.finish();
		}
	}
	/**
	 * This handler and the ones below it forward the clicked view to the matching method on slide.
	 */
	public void startPardakhtGhabz(View v) {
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
