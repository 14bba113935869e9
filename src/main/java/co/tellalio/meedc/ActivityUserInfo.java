/*
 * Runs the subscriber info screen. It installs a right-side sliding menu, lets the two dark-row
 * labels be long-pressed to copy their text, and lets the mobile and email values be edited. Both
 * edit buttons share one dialog. Each click rewires the dialog's Edit and Cancel buttons, so Edit
 * writes to the field just chosen: M's static mobile or email, plus its label. onResume stores the
 * screen's name in M.className, which the inherited menu handlers read to tell which screen is on
 * top.
 */
package co.tellalio.meedc;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class ActivityUserInfo extends SlidingMenuActivity {
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The base onCreate creates menu, so it has to run before the menu is configured below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo);
        // This is set before the dialog below, which is built on M.curActivity, and before any
        // inherited menu handler starts an activity from it.
        M.curActivity = this;
        M.actionBarLoader(getActionBar(), this);
        
        menu.setMode(SlidingMenu.RIGHT);
        menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        menu.setMenu(R.layout.menu);
        
        // Runs after both setContentView and setMenu, since it looks views up by id in the
        // hierarchy those calls build.
        initializeSlideFonts();
 
        TextView lblValueDark1 = (TextView) findViewById(R.id.lblValueDark1);
        // A long press copies the label's text to the clipboard, shows a toast and vibrates for 50
        // ms. Returning false leaves the long click unconsumed.
        lblValueDark1.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				M.textToClipboard((String) lblValueDark1.getText());
				M.shortToast("شماره پرونده با موفقیت کپی شد.");
				M.vibrator.vibrate(50);
				return false;
			}
		});
        
        TextView lblValueDark2 = (TextView) findViewById(R.id.lblValueDark2);
        lblValueDark2.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				M.textToClipboard((String) lblValueDark2.getText());
				M.shortToast("رمز رایانه با موفقیت کپی شد.");
				M.vibrator.vibrate(50);
				return false;
			}
		});
        
 
        final Dialog dialog = new Dialog(M.curActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View dialogview = M.Inflator.inflate(R.layout.dialog_editbox, null);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(dialogview);
        
        final EditText editEdit = (EditText) dialog.findViewById(R.id.editEdit);
        final Button btnEdit = (Button) dialog.findViewById(R.id.btnEdit);
        final Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
        final TextView lblValue02 = (TextView) findViewById(R.id.lblValue02);
        lblValue02.setText(M.mobile);
        
        editEdit.setTypeface(M.yekan);
        btnEdit.setTypeface(M.tunisia);
        btnCancel.setTypeface(M.tunisia);
        
        ImageButton btnEditMob = (ImageButton) findViewById(R.id.btnEditMob);
        // Prepares the shared dialog for a phone number: phone keyboard, hint, and fresh listeners
        // for both buttons. These replace whatever the email editor set before.
        btnEditMob.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				editEdit.setInputType(InputType.TYPE_CLASS_PHONE);
				editEdit.setHint("شماره همراه");
				btnEdit.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Any text is accepted, including an empty string, which then becomes the
						// stored mobile. The field is cleared so the next edit starts empty.
						M.mobile = editEdit.getText().toString();
						lblValue02.setText(M.mobile);
						editEdit.setText("");
						dialog.dismiss();
					}
				});
				
				btnCancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						editEdit.setText("");
					}
				});
				
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
				dialog.show();
			}
        });
        
        ImageButton btnEditEmail = (ImageButton) findViewById(R.id.btnEditEmail);
        final TextView lblValue02_2 = (TextView) findViewById(R.id.lblValue02_2);
        lblValue02_2.setText(M.email);
        // Mirrors the mobile editor, but with a plain-text keyboard, and it writes to M.email and
        // lblValue02_2.
        btnEditEmail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				editEdit.setInputType(InputType.TYPE_CLASS_TEXT);
				editEdit.setHint("آدرس ایمیل");
				btnEdit.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						M.email = editEdit.getText().toString();
						lblValue02_2.setText(M.email);
						editEdit.setText("");
						dialog.dismiss();
					}
				});
				
				btnCancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						editEdit.setText("");
					}
				});
				
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
				dialog.show();
			}
        });
        
        // Applies fonts to the activity's own views. The dialog views got their fonts above
        // because they are not in this view hierarchy.
        initializeFonts();
        
    }

    @Override
    protected void onResume() {
        super.onResume();
        // getSimpleName yields "ActivityUserInfo", the exact string startUserInfo compares, so
        // choosing user info from the menu here only closes the menu. It is set on every resume,
        // so it is right again after returning from another screen.
        M.className = ActivityUserInfo.class.getSimpleName();
    }

    private void initializeFonts() {
        
    	ViewGroup tblUserinfo 	= (ViewGroup) findViewById (R.id.tblUserinfo);
        ViewGroup tblRowDark1 	= (ViewGroup) findViewById (R.id.tblRowDark1);
        ViewGroup tblRowDark2	= (ViewGroup) findViewById (R.id.tblRowDark2);
        
        TextView lblValue06		= (TextView) findViewById (R.id.lblValue06);
        TextView lblValue11		= (TextView) findViewById (R.id.lblValue11);
        TextView lblValue02_2	= (TextView) findViewById (R.id.lblValue02_2);
        
        lblValue06.setSelected(true);
        lblValue11.setSelected(true);
        lblValue02_2.setSelected(true);
        
        // Works recursively: every TextView under the table gets yekan. Then the two dark rows get
        // tunisia, which overrides yekan for any row nested inside the table.
        M.setTypeface(tblUserinfo, M.yekan);
        M.setTypeface(tblRowDark1, M.tunisia);
        M.setTypeface(tblRowDark2, M.tunisia);
    }

}
