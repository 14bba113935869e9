/*
 * Base activity for screens with a sliding side menu; it also holds the menu's click handlers.
 * onCreate builds the SlidingMenu and its look, and subclasses call it first, then set mode,
 * attachment and layout. The handlers share state through M: M.logged gates most screens,
 * M.className tells which screen is on top, and M.curActivity starts and finishes activities.
 * doLogin sets M.logged and swaps the login box for the profile box; doLogout reverses that and
 * returns to ActivityMain.
 */
package co.tellalio.meedc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class SlidingMenuActivity extends Activity {

	/**
	 * Created in onCreate. Subclasses use it only after calling super.onCreate.
	 */
	SlidingMenu menu;
	/**
	 * The toast the gated handlers show when nobody is logged in.
	 */
	private String nologin =
			"مشترک گرامی، " +
			"لطفاً ابتدا شماره پرونده و رمز رایانه" +
			" قبض خود را وارد نمایید.";
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        menu = new SlidingMenu(this);
        menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        menu.setShadowWidthRes(R.dimen.shadow_width);
        menu.setShadowDrawable(R.drawable.shadow);
        menu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        menu.setFadeDegree(0.35f);
    }
    
    /**
     * Looks the four fields up by id, so it has to be called after the layouts holding them are in
     * place.
     */
    public void initializeSlideFonts() {
        TextView txtFullname	= (TextView) findViewById(R.id.txtFullname);
        TextView txtUserId		= (TextView) findViewById(R.id.txtUserId);
        EditText txtUsername	= (EditText) findViewById(R.id.txtUsername);
        EditText txtPassword	= (EditText) findViewById(R.id.txtPassword);
        
        txtFullname.setTypeface(M.tunisia);
        txtUserId.setTypeface(M.tunisia);
        txtUsername.setTypeface(M.tunisia);
        txtPassword.setTypeface(M.tunisia);
    }
    
    /**
     * The handlers below each take one View, the signature Android needs for a method named in a
     * layout's onClick attribute. v is unused here.
     */
    public void showDrawer(View v) {
    	menu.toggle();
    }
    
    public void doLogin(View v) {
    	TextView txtUsername = (TextView) findViewById(R.id.txtUsername);
        TextView txtPassword = (TextView) findViewById(R.id.txtPassword);
        
        String user = txtUsername.getText().toString();
        String pass = txtPassword.getText().toString();

        // Credentials are checked against fixed strings. Both branches clear the fields and close
        // the menu; only success swaps the boxes and sets M.logged.
        if (user.equals("123") && pass.equals("123")) {
        	// As in doLogout, mainDiagram is only touched when ActivityMain is on top.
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
			menu.showContent(true);
        	M.logged = true;
        	M.shortToast("مشترک گرامی،\nسارا محمدی ورود شما با موفقیت انجام شد.");
        } else {
        	txtUsername.setText("");
            txtPassword.setText("");
            menu.showContent(true);
        	M.shortToast("نام کاربری یا کلمه عبور اشتباه می باشد.");
        }
        // Runs on success and failure alike, dismissing the keyboard through the window of the
        // clicked view.
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
    
    public void doLogout(View v) {
    	if (M.className.equals("ActivityMain")) {
    		ImageView mainDiagram = (ImageView) findViewById(R.id.mainDiagram);
        	mainDiagram.setImageDrawable(getResources().getDrawable(R.drawable.diagram0));
    	}
    	
    	LinearLayout profileBox = (LinearLayout) findViewById(R.id.profileBox);
		LinearLayout loginBox = (LinearLayout) findViewById(R.id.loginBox);
		profileBox.setVisibility(View.GONE);
		loginBox.setVisibility(View.VISIBLE);
		menu.showContent(true);
		
		// Off the main screen, CLEAR_TOP brings back an existing ActivityMain by removing the
		// activities above it, and the current activity is finished as well.
		if (!M.className.equals("ActivityMain")) {
			Intent intent = new Intent(M.curActivity, ActivityMain.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			M.curActivity.startActivity(intent);
			M.curActivity.finish();
		}
		// Cleared after navigation is queued, so the next gated tap shows nologin.
		M.logged = false;
    	M.shortToast("شما با موفقیت از سیستم خارج شدید.");
    }
    
    /**
     * On the main screen only the menu closes. Elsewhere it navigates like doLogout, without
     * touching the login state.
     */
    public void startMain(View v) {
    	if (M.className.equals("ActivityMain")) {
    		menu.showContent(true);
    	}
    	if (!M.className.equals("ActivityMain")) {
			Intent intent = new Intent(M.curActivity, ActivityMain.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			M.curActivity.startActivity(intent);
			M.curActivity.finish();
		}
    }
    public void startPayLastBill(View v) {
    	// When nobody is logged in, this handler and the next three also open the menu. From
    	// startHistoryFin on, only the toast appears.
    	if (!M.logged) {
    		menu.showMenu(true);
    		M.shortToast(nologin);
    	} else {
			// Starts a new ActivityPayLastBill on every tap, with no check of M.className, and
			// leaves the menu as it is.
			Intent intent = new Intent(M.curActivity, ActivityPayLastBill.class);
			M.curActivity.startActivity(intent);
    	}
    }
    public void startRegisterKwh(View v) {
    	if (!M.logged) {
    		menu.showMenu(true);
    		M.shortToast(nologin);
    	} else {
			Intent intent = new Intent(M.curActivity, ActivityRegisterKwh.class);
			M.curActivity.startActivity(intent);
    	}
    }
    public void startSabegheMasraf(View v) {
    	if (!M.logged) {
    		menu.showMenu(true);
    		M.shortToast(nologin);
    	} else {
			Intent intent = new Intent(M.curActivity, ActivityUsageHistory.class);
			M.curActivity.startActivity(intent);
    	}
    }
    public void startPardakhtGhabz(View v) {
    	if (!M.logged) {
    		menu.showMenu(true);
    		M.shortToast(nologin);
    	} else {
    		// If the target is already on top, only the menu closes. Otherwise the screen starts
    		// and an open menu is closed.
    		if (M.className.equals("ActivityBillHistory")) {
    			menu.showContent(true);
    		}else {
				Intent intent = new Intent(M.curActivity, ActivityBillHistory.class);
				M.curActivity.startActivity(intent);
				if (menu.isMenuShowing()) {
					menu.showContent(true);
				}
    		}
    	}
    }
    /**
     * From here on, a logged-out tap only shows the toast; the logged-in path matches
     * startPardakhtGhabz.
     */
    public void startHistoryFin(View v) {
    	if (!M.logged) {
    		M.shortToast(nologin);
    	} else {
    		if (M.className.equals("ActivityFinHistory")) {
    			menu.showContent(true);
    		}else {
				Intent intent = new Intent(M.curActivity, ActivityFinHistory.class);
				M.curActivity.startActivity(intent);
				if (menu.isMenuShowing()) {
					menu.showContent(true);
				}
    		}
    	}
    }
    public void startHistorySms(View v) {
    	if (!M.logged) {
    		M.shortToast(nologin);
    	} else {
    		if (M.className.equals("ActivitySmsHistory")) {
    			menu.showContent(true);
    		}else {
				Intent intent = new Intent(M.curActivity, ActivitySmsHistory.class);
				M.curActivity.startActivity(intent);
				if (menu.isMenuShowing()) {
					menu.showContent(true);
				}
    		}
    	}
    }
    public void startUserInfo(View v) {
    	if (!M.logged) {
    		M.shortToast(nologin);
    	} else {
    		// ActivityUserInfo stores its simple name in M.className on resume, so tapping this
    		// there only closes the menu.
    		if (M.className.equals("ActivityUserInfo")) {
    			menu.showContent(true);
    		}else {
				Intent intent = new Intent(M.curActivity, ActivityUserInfo.class);
				M.curActivity.startActivity(intent);
				if (menu.isMenuShowing()) {
					menu.showContent(true);
				}
    		}
    	}
    }
    public void startContactUs(View v) {
    	if (!M.logged) {
    		M.shortToast(nologin);
    	} else {
    		// M.className must equal "ActivityContactUs" for the menu to simply close instead of
    		// starting another copy.
    		if (M.className.equals("ActivityContactUs")) {
    			menu.showContent(true);
    		}else {
				Intent intent = new Intent(M.curActivity, ActivityContactUs.class);
				M.curActivity.startActivity(intent);
				if (menu.isMenuShowing()) {
					menu.showContent(true);
				}
    		}
    	}
    }
}
