/*
 * An Application subclass that, once per process, fills static fields with the inflater,
 * clipboard, vibrator, assets and two typefaces, so any screen can reach them. The same statics
 * carry shared app state: the login flag, the current activity and its name, and the editable
 * mobile and email. The helpers read these fields, so they rely on onCreate having run first,
 * which Android does before any activity starts.
 */
package co.tellalio.meedc;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

public class M extends Application {
		public static Typeface yekan;
		public static Typeface tunisia;
		public static AssetManager assets;
		
		public static Context context;
		public static Vibrator vibrator;
		/**
		 * Session flag read by the menu handlers. It starts false, so gated screens open only after a
		 * login.
		 */
		public static Boolean logged = false;
		/**
		 * Holds the simple class name of the screen on top. ActivityUserInfo writes it in
		 * onResume, and the menu handlers compare it as a string.
		 */
		public static String  className;
		/**
		 * Seed values, shown on the user info screen and overwritten by its edit dialog for the
		 * rest of the process.
		 */
		public static String  mobile = "09120000000";
		public static String  email  = "user@mail.example";
		/**
		 * Screens set this in onCreate. It serves as the Context for dialogs and for starting or
		 * finishing activities from the menu handlers.
		 */
		public static Activity curActivity;
		public static ClipboardManager clipboard;
		public static LayoutInflater Inflator;
		
		@Override
	    public void onCreate() {
	        super.onCreate();
	        // shortToast and longToast show their toasts through the application context rather than an activity.
	        M.context =  getApplicationContext();
	        M.Inflator = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        M.clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
	        M.vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
	        M.assets = getAssets();
	        M.yekan = Typeface.createFromAsset(getAssets(), "fonts/yekan.ttf");
			M.tunisia = Typeface.createFromAsset(getAssets(), "fonts/tunisia_bd.ttf");
	    }
		
		/**
		 * Short toast. longToast below is the long variant.
		 */
		public static void shortToast(String message){
	        Toast.makeText(M.context, message, Toast.LENGTH_SHORT).show();
	    }
	    
	    public static void longToast(String message){
	        Toast.makeText(M.context, message, Toast.LENGTH_LONG).show();
	    }
	    
	    public static void actionBarLoader(ActionBar mActionBar, Activity activity) {
	    	mActionBar.setDisplayShowHomeEnabled(false);
	    	mActionBar.setDisplayShowTitleEnabled(false);
	    	// Inflated with a null parent, so layout params on the actionbar layout's root are not
	    	// applied before it becomes the custom view.
	    	View mCustomView = LayoutInflater.from(activity).inflate(R.layout.actionbar, null);
	        mActionBar.setCustomView(mCustomView);
	    	mActionBar.setDisplayShowCustomEnabled(true);
	    }
	    
	    public static void textToClipboard(String text) {
	    	// Builds a plain-text clip under a fixed label. It replaces whatever clip was on the
	    	// clipboard.
	    	ClipData clip = ClipData.newPlainText("label", text);
	    	clipboard.setPrimaryClip(clip);
	    }
	    
        public static Bitmap getBitmapFromAsset(String strName) {   
        	
        	Bitmap bitmap;
        	InputStream istr = null;
        	
        	// If opening fails, the stack trace is printed and istr stays null. The close below
        	// runs only for a stream that was opened.
        	try {
				istr = assets.open(strName);
			} catch (IOException e) {
				e.printStackTrace();
			}
        	
            bitmap = BitmapFactory.decodeStream(istr);
            if (istr != null) {
            	try {
            		istr.close();
            	} catch (IOException e) {
            		e.printStackTrace();
            	}
            }
            return bitmap;
        }
        
        public static final void setTypeface(ViewGroup viewGroup, Typeface typeface) {
    		if (viewGroup != null) {
    			// Walks the tree depth-first. A nested ViewGroup is recursed into, and any
    			// TextView, including Buttons, gets the typeface. Example: a table holding a row
    			// holding two labels sets both labels. A null group does nothing.
    			int children = viewGroup.getChildCount();
    			for (int i = 0; i < children; i++) {
    				View view = viewGroup.getChildAt(i);
    				if (view instanceof ViewGroup) {
    					setTypeface((ViewGroup) view,typeface);
    				}
    				
    				if (view instanceof TextView) {
    					TextView textView = (TextView) view;
    					textView.setTypeface(typeface);
    				}
    				
    				if (view instanceof Button) {
    					Button button = (Button) view;
    					button.setTypeface(typeface);
    				}
    			}
    		}
        }
        
}
