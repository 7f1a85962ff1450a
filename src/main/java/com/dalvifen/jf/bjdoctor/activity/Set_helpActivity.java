/*
 * Settings screen whose layout depends on the shared Instruct.getLAYOUT_SET value: 0 shows the
 * help layout with four clickable controls, and 1 shows the feedback layout with none wired up.
 * One shared click handler uses the view id to pick an action: the user settings screen, a rating
 * dialog, a statement dialog, or ending the app. The back key returns to MainActivity and stores 4
 * in Instruct's NUM_CHANGE before closing.
 */
package com.dalvifen.jf.bjdoctor.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.dalvifen.jf.bjdoctor.R;
import com.dalvifen.jf.bjdoctor.bean.Instruct;
import com.dalvifen.jf.bjdoctor.ui.GlobalUtil;
import com.dalvifen.jf.bjdoctor.view.CustomDialog;
import com.dalvifen.jf.bjdoctor.view.Statement;

public class Set_helpActivity extends Activity {
	private Button btn_zhuxiao;

	private TextView text_dafen;
	private TextView statement;
	private TextView user_set;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		if (Instruct.getLAYOUT_SET() == 0) {
			setContentView(R.layout.set_help_bj);
			init();
		} else if (Instruct.getLAYOUT_SET() == 1) {
			// init is not called here, so this class attaches no listeners to the feedback layout.
			setContentView(R.layout.feedback);
		}
	}

	// 为该功能初始化相关变量，获取界面控件
	public void init() {
		btn_zhuxiao = (Button) findViewById(R.id.btn_zhuxiao);
		btn_zhuxiao.setOnClickListener(new MyOnClick());

		text_dafen = (TextView) findViewById(R.id.text_dafen);
		text_dafen.setOnClickListener(new MyOnClick());

		statement = (TextView) findViewById(R.id.statement);
		statement.setOnClickListener(new MyOnClick());

		user_set = (TextView) findViewById(R.id.user_set);
		user_set.setOnClickListener(new MyOnClick());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			GlobalUtil.startActivity(this, MainActivity.class, R.anim.zoom_enter, R.anim.zoom_exit);
			Instruct.setNUM_CHANGE(4);
			finish();
		}
		// The key event still goes on to the default handling after the screen has been finished.
		return super.onKeyDown(keyCode, event);
	}

	public class MyOnClick implements OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.user_set: {
				GlobalUtil.startActivity(Set_helpActivity.this, UsermodActivity.class, R.anim.zoom_enter, R.anim.zoom_exit);
				finish();
				break;
			}
			case R.id.text_dafen: {
				CustomDialog dialog = new CustomDialog(Set_helpActivity.this);
				dialog.setTitle("请对我们的应用进行评价");
				dialog.show();
				break;
			}
			case R.id.statement: {
				Statement st = new Statement(Set_helpActivity.this);
				st.setTitle("示例工作室");
				st.show();
				break;
			}
			case R.id.btn_zhuxiao: {
				// System.exit ends the whole process, not only this activity, so no other screen
				// stays open.
				finish();
				System.exit(0);
				break;
			}
			}
		}

	}

}
