/*
 * Stand-in for the SlidingMenu library, which no registry serves: only what CircleActivity calls.
 * It takes the activity's content, holds the menu layout over its left side and shows or hides it.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
	public static final int TOUCHMODE_FULLSCREEN = 1;
	public static final int SLIDING_CONTENT = 1;
	public static final int LEFT = 0;

	/**
	 * Touch mode, fade and scroll scale are only stored and never read here; in the library they
	 * govern dragging and fading.
	 */
	private int touchModeAbove;
	private int behindOffset;
	private float fadeDegree;
	private boolean fadeEnabled;
	private float behindScrollScale;
	private int mode;
	private View menu;

	public SlidingMenu(Context context) {
		super(context);
	}

	public void setTouchModeAbove(int touchModeAbove) {
		this.touchModeAbove = touchModeAbove;
	}

	public void setBehindOffset(int behindOffset) {
		this.behindOffset = behindOffset;
	}

	public void setFadeDegree(float fadeDegree) {
		this.fadeDegree = fadeDegree;
	}

	public void setFadeEnabled(boolean fadeEnabled) {
		this.fadeEnabled = fadeEnabled;
	}

	public void setBehindScrollScale(float behindScrollScale) {
		this.behindScrollScale = behindScrollScale;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	/** Moves the activity's content into this view, which takes its place. */
	public void attachToActivity(Activity activity, int slideStyle) {
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		while (content.getChildCount() > 0) {
			View child = content.getChildAt(0);
			content.removeViewAt(0);
			addView(child);
		}
		content.addView(this);
	}

	/** The menu covers the content but for behindOffset pixels on the right, hidden until showMenu. */
	public void setMenu(int layoutRes) {
		menu = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		params.rightMargin = behindOffset;
		menu.setVisibility(GONE);
		addView(menu, params);
	}

	/**
	 * Shows the menu at once, where the library slides it in with an animation.
	 */
	public void showMenu() {
		menu.setVisibility(VISIBLE);
	}

	public void showContent() {
		menu.setVisibility(GONE);
	}

	public boolean isMenuShowing() {
		return menu.getVisibility() == VISIBLE;
	}
}
