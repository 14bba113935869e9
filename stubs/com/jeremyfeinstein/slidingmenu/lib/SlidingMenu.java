/*
 * Stand-in for the SlidingMenu library's SlidingMenu, which no registry serves. It holds only the
 * members the app calls: attachToActivity puts it in place of the activity's content, which it
 * keeps, with the menu layout over it on the side given to setMode, as wide as the screen less the
 * behind offset and with the shadow along the menu's inner edge. The menu shows and hides at once;
 * the touch mode and fade degree of an animated slide are taken and not used.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class SlidingMenu extends FrameLayout {
	public static final int TOUCHMODE_FULLSCREEN = 1;
	public static final int SLIDING_CONTENT = 1;
	public static final int RIGHT = 1;

	private final LinearLayout behind;
	private final View shadow;
	private int behindOffset;
	private boolean right;

	public SlidingMenu(Context context) {
		super(context);
		behind = new LinearLayout(context);
		behind.setVisibility(GONE);
		shadow = new View(context);
		behind.addView(shadow, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT));
		addView(behind);
	}

	public void setTouchModeAbove(int mode) {
	}

	public void setFadeDegree(float degree) {
	}

	public void setShadowWidthRes(int resId) {
		shadow.getLayoutParams().width = getResources().getDimensionPixelSize(resId);
	}

	public void setShadowDrawable(int resId) {
		shadow.setBackgroundResource(resId);
	}

	public void setBehindOffsetRes(int resId) {
		behindOffset = getResources().getDimensionPixelSize(resId);
	}

	public void setMode(int mode) {
		right = mode == RIGHT;
	}

	public void attachToActivity(Activity activity, int slideStyle) {
		ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
		View content = parent.getChildAt(0);
		parent.removeView(content);
		addView(content, 0);
		parent.addView(this);
	}

	public void setMenu(int resId) {
		View menu = LayoutInflater.from(getContext()).inflate(resId, behind, false);
		// The shadow stays between the content and the menu.
		behind.addView(menu, right ? 1 : 0, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		behind.setLayoutParams(new LayoutParams(getResources().getDisplayMetrics().widthPixels - behindOffset,
				LayoutParams.MATCH_PARENT, right ? Gravity.RIGHT : Gravity.LEFT));
	}

	public void showMenu(boolean animate) {
		behind.setVisibility(VISIBLE);
	}

	public void showContent(boolean animate) {
		behind.setVisibility(GONE);
	}

	public void toggle() {
		behind.setVisibility(isMenuShowing() ? GONE : VISIBLE);
	}

	public boolean isMenuShowing() {
		return behind.getVisibility() == VISIBLE;
	}
}
