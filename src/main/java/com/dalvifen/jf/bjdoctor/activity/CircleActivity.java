/*
 * Shows a circular menu and keeps a text view in step with the name of the selected item. A left
 * sliding menu holds a Left_Fragment and is toggled by a button. Tapping an item stores a target
 * value with Instruct.setNUM_CHANGE, opens MainActivity and finishes this screen; MainActivity
 * reads that value to choose which page to show. A second back press within two seconds ends the
 * process.
 */
package com.dalvifen.jf.bjdoctor.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvifen.jf.bjdoctor.R;
import com.dalvifen.jf.bjdoctor.bean.Instruct;
import com.dalvifen.jf.bjdoctor.fragment.Left_Fragment;
import com.dalvifen.jf.bjdoctor.ui.GlobalUtil;
import com.dalvifen.jf.bjdoctor.view.CircleImageView;
import com.dalvifen.jf.bjdoctor.view.CircleLayout;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class CircleActivity extends FragmentActivity implements CircleLayout.OnItemSelectedListener,
		CircleLayout.OnItemClickListener {
	SlidingMenu menu;
	TextView selectedTextView;
	private ImageView left_slid;
	private FragmentManager manager;
	private FragmentTransaction tran;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.circlemenu);
		// Get the circle layout and add the listeners
		CircleLayout circleMenu = (CircleLayout) findViewById(R.id.main_circle_layout);
		circleMenu.setOnItemSelectedListener(this);
		circleMenu.setOnItemClickListener(this);
		// Set the initial text
		selectedTextView = (TextView) findViewById(R.id.main_selected_textView);
		// getSelectedItem is cast to CircleImageView, so the circle layout's selected child must
		// be one, or a ClassCastException is thrown here.
		selectedTextView.setText(((CircleImageView) circleMenu.getSelectedItem()).getName());
		// 左滑
		left_slid = (ImageView) findViewById(R.id.button_left_slid);
		left_slid.setOnClickListener(new MyOnClick());
		// 侧滑栏
		menu = new SlidingMenu(this);
		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		menu.setBehindOffset(200);
		menu.setFadeDegree(0.35f);
		menu.setFadeEnabled(true);
		menu.setBehindScrollScale(0.133f);
		menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		menu.setMenu(R.layout.menu);
		manager = getSupportFragmentManager();
		tran = manager.beginTransaction();
		menu.setMode(SlidingMenu.LEFT);
		tran.replace(R.id.menu, new Left_Fragment()).commit();
		// When Instruct.getMAIN_FRAGMENT() is 1, the menu fragment is replaced again and the menu
		// is toggled at once, so it opens on creation instead of waiting for the left button.
		if (Instruct.getMAIN_FRAGMENT() == 1) {
			tran = manager.beginTransaction();
			menu.setMode(SlidingMenu.LEFT);
			tran.replace(R.id.menu, new Left_Fragment()).commit();
			if (menu.isMenuShowing()) {
				menu.showContent();
			} else {
				menu.showMenu();
			}
		}
	}

	/**
	 * Time of the last back press that showed the toast. Because it starts at 0, the first press
	 * always shows the toast and never exits.
	 */
	private long exitTime = 0;

	@Override
	public void onItemSelected(View view, int position, long id, String name) {
		selectedTextView.setText(name);
	}

	@Override
	public void onItemClick(View view, int position, long id, String name) {
		GlobalUtil.startActivity(CircleActivity.this, MainActivity.class, R.anim.zoom_enter, R.anim.zoom_exit);
		finish();
		// Each position maps to a value that MainActivity.num_change reads: position 2 stores 4,
		// which shows page index 2, and position 3 stores 3, which shows index 1. Positions 0 and
		// 1 store 0 and 5, and both fall through to page 0. The value is set after startActivity
		// and is still seen, because MainActivity's onCreate runs only after this handler returns.
		switch (position) {
		case 0:
			Instruct.setNUM_CHANGE(0);
			break;
		case 1:
			Instruct.setNUM_CHANGE(5);
			break;
		case 2:
			Instruct.setNUM_CHANGE(4);
			break;
		case 3:
			Instruct.setNUM_CHANGE(3);
			break;
		default:
			break;
		}
	}

	/*
	 * 
	 * 左滑动
	 */
	public class MyOnClick implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Each click begins a new transaction, because a committed FragmentTransaction cannot
			// be committed again.
			tran = manager.beginTransaction();
			switch (v.getId()) {
			case R.id.button_left_slid:
				menu.setMode(SlidingMenu.LEFT);
				tran.replace(R.id.menu, new Left_Fragment()).commit();
				if (menu.isMenuShowing()) {
					menu.showContent();
				} else {
					menu.showMenu();
				}
				break;
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
			// Example: presses at 10000 ms and 11500 ms are 1500 apart, which is not over 2000, so
			// the second press finishes and exits. A gap of 2500 only shows the toast again and
			// restarts the two-second window.
			if ((System.currentTimeMillis() - exitTime) > 2000) {
				Toast.makeText(getApplicationContext(), R.string.back_key, Toast.LENGTH_SHORT).show();
				exitTime = System.currentTimeMillis();
			} else {
				finish();
				System.exit(0);
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
