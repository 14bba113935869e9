/*
 * Plays a timed splash sequence on one main-thread Handler and then opens ActivityMain, either
 * automatically or when openMain is called from a view click. The left flag keeps the two exit
 * paths from both acting. Whichever runs first starts ActivityMain and finishes this activity, and
 * the other then only sets the flag again.
 */
package co.tellalio.meedc;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class ActivitySplash extends Activity {
	private ImageView splash_motion, imgLogo, imgLogoType, imgTavanir;
	/**
	 * This stays false until one exit path has run. Both the 5000 ms runnable and openMain check
	 * it and then set it.
	 */
	private boolean left = false;

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		M.curActivity = this;

		imgLogo = (ImageView) findViewById(R.id.img_splash_logo);
		imgLogoType = (ImageView) findViewById(R.id.img_splash_logotype);
		imgTavanir = (ImageView) findViewById(R.id.tavanir);
		splash_motion = (ImageView) findViewById(R.id.splash_motion);

		// The Handler is created on the UI thread, so every posted runnable runs there. Delays
		// count from this point: the logo fades in at once, the logotype and second image appear
		// at 500 ms, the frame animation starts at 2800 ms and the automatic exit runs at 5000 ms.
		Handler handler = new Handler();
		handler.post(new Runnable() {
			@Override
			public void run() {
				Animation fadein = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade);
				imgLogo.setVisibility(View.VISIBLE);
				imgLogo.startAnimation(fadein);
			}
		});
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				Animation fadein = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade);
				Animation slidedown = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
				imgLogoType.setVisibility(View.VISIBLE);
				imgLogoType.startAnimation(slidedown);
				imgTavanir.setVisibility(View.VISIBLE);
				imgTavanir.startAnimation(fadein);
			}
		}, 500);
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// The cast requires splash_motion's drawable to be an AnimationDrawable.
				// setVisible(true, true) restarts it from its first frame before start.
				AnimationDrawable anim = (AnimationDrawable) splash_motion.getDrawable();
				anim.setCallback(splash_motion);
				anim.setVisible(true, true);
				anim.start();
			}
		}, 2800);
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// If openMain already ran, this runnable skips the Intent and does not start a
				// second ActivityMain.
				if(!left) {
					Intent intent = new Intent(getApplicationContext(), ActivityMain.class);
					startActivity(intent);
					finish();
				}

				left = true;
			}
		}, 5000);
	}

	@Override
	protected void onResume () {
		super.onResume();

		M.className = ActivitySplash.class.getSimpleName();
	}

	public void openMain(View v){
		if(!left) {
			Intent intent = new Intent(M.curActivity, ActivityMain.class);
			startActivity(intent);
			finish();
		}
		left = true;
	}
}
