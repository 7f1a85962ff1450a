/*
 * Hosts four fragments from the layout and switches pages by hiding all of them and showing one.
 * The bottom tabs (text color and icon background) and the title are kept in step with the page.
 * Three paths change the page and share the MARK index: num_change on creation using
 * Instruct.getNUM_CHANGE(), LayoutOnclick for taps on the bottom bar, and onFling for horizontal
 * swipes sent through a GestureDetector. onCreate must run setfragment, settextview and init
 * before num_change, because num_change uses the arrays and icon views they fill.
 */
package com.dalvifen.jf.bjdoctor.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvifen.jf.bjdoctor.R;
import com.dalvifen.jf.bjdoctor.bean.Instruct;
import com.dalvifen.jf.bjdoctor.ui.GlobalUtil;

/**
 * 
 * 类名称：主页面
 */
@SuppressLint("ResourceAsColor")
public class MainActivity extends Activity implements GestureDetector.OnGestureListener {

	/**
	 * Index of the visible page, 0 to 2. onFling reads it to pick the neighbouring page, and every
	 * switch updates it.
	 */
	public int MARK = 0;
	/**
	 * Static array filled by setfragment in layout order. Every switch hides index 3, but no
	 * branch in this class shows it.
	 */
	public static Fragment fragments[];
	private static TextView[] textViews;
	/**
	 * Static, and recreated on every onCreate with this activity as its listener.
	 */
	private static GestureDetector detector;

	/**
	 * Horizontal threshold in pixels that onFling adds to a touch x coordinate when comparing the
	 * start and end of a swipe.
	 */
	final int DISTANT = 50;
	private TextView img1, img2, img3;

	private TextView title_all;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);

		// Must be found before setfragment, which sets its text.
		title_all = (TextView) findViewById(R.id.title_all);
		// fragment
		setfragment();
		// 设置textview
		settextview();
		detector = new GestureDetector(this);
		// 初始化底部图标
		init();
		// 如果跳转过来，改变当前界面
		num_change();
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("ResourceAsColor")
	public void num_change() {
		// 恢复所有的背景颜色
		resetlaybg();
		// All four pages are hidden first and exactly one is then shown, so a single page is
		// visible whichever branch runs.
		FragmentTransaction ff = getFragmentManager().beginTransaction()
				.hide(fragments[0]).hide(fragments[1]).hide(fragments[2])
				.hide(fragments[3]);
		// Value 4 shows index 2 and value 3 shows index 1. Any other value, including the 0, 1 and
		// 5 stored by other screens, shows index 0.
		if (Instruct.getNUM_CHANGE() == 4) {
			// 跳转到医生版
			ff.show(fragments[2]).commit();
			textViews[2].setTextColor(getResources().getColor(
					R.color.lightseagreen));
			MARK = 2;
			img3.setBackgroundResource(R.drawable.jf_me_red);
			title_all.setText(R.string.all_me);
		} else if (Instruct.getNUM_CHANGE() == 3) {
			// 跳转到个人页面
			ff.show(fragments[1]).commit();
			textViews[1].setTextColor(getResources().getColor(
					R.color.lightseagreen));
			MARK = 1;
			img2.setBackgroundResource(R.drawable.jf_zjzx_red);
			title_all.setText(R.string.all_gcbbk);
		} else {
			// 跳转到首页
			ff.show(fragments[0]).commit();
			textViews[0].setTextColor(getResources().getColor(
					R.color.lightseagreen));
			MARK = 0;
			img1.setBackgroundResource(R.drawable.jf_sy_red);
			title_all.setText(R.string.all_sy);
		}
	}

	public void init() {
		img1 = (TextView) findViewById(R.id.img_1);
		img2 = (TextView) findViewById(R.id.img_2);
		img3 = (TextView) findViewById(R.id.img_3);
	}

	/**
	 * 
	 * resetlaybg:恢复所有底部按钮背景颜色
	 */
	public void resetlaybg() {
		// 恢复下面背景颜色
		for (int i = 0; i < 3; i++) {
			textViews[i].setTextColor(getResources().getColor(R.color.black));
		}
		img1.setBackgroundResource(R.drawable.jf_sy);
		img2.setBackgroundResource(R.drawable.jf_zjzx);
		img3.setBackgroundResource(R.drawable.jf_me);
	}

	public void setfragment() {
		fragments = new Fragment[4];
		fragments[0] = getFragmentManager().findFragmentById(
				R.id.fragment1);// 首页
		fragments[1] = getFragmentManager().findFragmentById(
				R.id.fragment2);// 个人
		fragments[2] = getFragmentManager().findFragmentById(
				R.id.fragment3);// 名医
		fragments[3] = getFragmentManager().findFragmentById(
				R.id.fragment4);// 健康档案
		// Shows page 0 at start; num_change later in the same onCreate may replace it.
		getFragmentManager().beginTransaction()
				.hide(fragments[0])
				.hide(fragments[1])
				.hide(fragments[2])
				.hide(fragments[3])
				.show(fragments[0]).commit();
		title_all.setText(R.string.all_sy);
	}

	public void settextview() {
		textViews = new TextView[3];
		textViews[0] = (TextView) findViewById(R.id.te_jkys);//首页
		textViews[1] = (TextView) findViewById(R.id.te_zwjc);//个人
		textViews[2] = (TextView) findViewById(R.id.te_htsw);//议事
		textViews[0].setTextColor(getResources()
				.getColor(R.color.lightseagreen));
	}

	@SuppressWarnings("deprecation")
	public void LayoutOnclick(View v) {
		// 恢复所有的背景颜色
		resetlaybg();
		// ff is committed after the switch for every view id. For ll_hdpt or any other id no page
		// is shown again, and for ll_hdpt the activity also finishes.
		FragmentTransaction ff = getFragmentManager().beginTransaction()
				.hide(fragments[0])
				.hide(fragments[1])
				.hide(fragments[2])
				.hide(fragments[3]);
		switch (v.getId()) {
		case R.id.ll_jkys:
			ff.show(fragments[0]);
			textViews[0].setTextColor(getResources()
					.getColor(R.color.lightseagreen));
			MARK = 0;
			img1.setBackgroundResource(R.drawable.jf_sy_red);
			title_all.setText(R.string.all_sy);
			break;
		case R.id.ll_zwjc:
			ff.show(fragments[1]);
			textViews[1].setTextColor(getResources()
					.getColor(R.color.lightseagreen));
			MARK = 1;
			img2.setBackgroundResource(R.drawable.jf_zjzx_red);
			title_all.setText(R.string.all_jkda);
			break;
		case R.id.ll_htsw:
			ff.show(fragments[2]);
			textViews[2].setTextColor(getResources()
					.getColor(R.color.lightseagreen));
			MARK = 2;
			img3.setBackgroundResource(R.drawable.jf_me_red);
			title_all.setText(R.string.all_me);
			break;
		case R.id.ll_hdpt:
			GlobalUtil.startActivity(MainActivity.this,
					CircleActivity.class, R.anim.zoom_enter, R.anim.zoom_exit);
			finish();
			break;
		default:
			break;
		}
		ff.commit();
	}

	// 解决滑动冲突，让触屏事件交由GestureDetector处理
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every touch reaching the activity goes to the detector, and its result is returned as
		// whether the touch was handled.
		return detector.onTouchEvent(event);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Highlights are cleared first, so every branch below, including those that stay on the
		// same page, sets the current tab again.
		resetlaybg();
		if (MARK == 0) {
			// From page 0, the swipe moves to page 1 when its end x is less than the start x plus
			// 50. For example, a start of 300 and an end of 320 give 320 < 350, so the page
			// switches; an end of 400 keeps page 0.
			if (e2.getX() < e1.getX() + DISTANT) {
				getFragmentManager().beginTransaction()
						.hide(fragments[0])
						.hide(fragments[1])
						.hide(fragments[2])
						.show(fragments[1]).commit();
				textViews[1].setTextColor(getResources()
						.getColor(R.color.lightseagreen));
				MARK = 1;
				img2.setBackgroundResource(R.drawable.jf_zjzx_red);
				title_all.setText(R.string.all_jkda);
			} else {
				textViews[0].setTextColor(getResources()
						.getColor(R.color.lightseagreen));
				img1.setBackgroundResource(R.drawable.jf_sy_red);
				title_all.setText(R.string.all_sy);
			}
		} else if (MARK == 1) {
			// From page 1, an end x below the start x plus 50 moves to page 2. Otherwise, when the
			// start x is below the end x plus 50, the swipe moves to page 0.
			if (e2.getX() < e1.getX() + DISTANT) {
				getFragmentManager().beginTransaction()
						.hide(fragments[0])
						.hide(fragments[1])
						.hide(fragments[2])
						.show(fragments[2]).commit();
				textViews[2].setTextColor(getResources()
						.getColor(R.color.lightseagreen));
				MARK = 2;
				img3.setBackgroundResource(R.drawable.jf_me_red);
				title_all.setText(R.string.all_gcbbk);
			} else if (e1.getX() < e2.getX() + DISTANT) {
				getFragmentManager().beginTransaction()
						.hide(fragments[0])
						.hide(fragments[1])
						.hide(fragments[2])
						.show(fragments[0]).commit();
				textViews[0].setTextColor(getResources()
						.getColor(R.color.lightseagreen));
				MARK = 0;
				img1.setBackgroundResource(R.drawable.jf_sy_red);
				title_all.setText(R.string.all_sy);
			} else {
				textViews[1].setTextColor(getResources()
						.getColor(R.color.black));
				img2.setBackgroundResource(R.drawable.jf_zjzx_red);
				title_all.setText(R.string.all_jkda);
			}
		} else if (MARK == 2) {
			// From page 2, a start x below the end x plus 50 moves back to page 1. For example, a
			// start of 100 and an end of 400 switches; a start of 600 and an end of 400 gives 600
			// ≥ 450, so it stays on page 2.
			if (e1.getX() < e2.getX() + DISTANT) {
				getFragmentManager().beginTransaction()
						.hide(fragments[0])
						.hide(fragments[1])
						.hide(fragments[2])
						.show(fragments[1]).commit();
				textViews[1].setTextColor(getResources()
						.getColor(R.color.lightseagreen));
				img2.setBackgroundResource(R.drawable.jf_zjzx_red);
				title_all.setText(R.string.all_gcbbk);
				MARK = 1;
			} else {
				textViews[2].setTextColor(getResources()
						.getColor(R.color.lightseagreen));
				img3.setBackgroundResource(R.drawable.jf_me_red);
				title_all.setText(R.string.all_me);
			}
		}
		// Returns false whatever branch ran.
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		// Returns true so that onTouchEvent reports scroll movements as handled.
		return true;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	private long exitTime = 0;
	/** 
	 * 按两次返回键退出程序
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Same two-second double-press exit as the other screens, with the toast text written
		// inline.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
			if ((System.currentTimeMillis() - exitTime) > 2000) {
				Toast.makeText(getApplicationContext(), "再按一次退出程序",
						Toast.LENGTH_SHORT).show();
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
