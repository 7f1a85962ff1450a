/*
 * The field starts with the name already held in Instruct and writes a non-blank replacement back
 * before returning to MainActivity with a zoom transition. A blank entry only shows a toast and
 * leaves the screen open.
 */
package com.dalvifen.jf.bjdoctor.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.dalvifen.jf.bjdoctor.R;
import com.dalvifen.jf.bjdoctor.bean.Instruct;
import com.dalvifen.jf.bjdoctor.ui.GlobalUtil;

/**
 * 类名称：用户设置，修改登陆名
 */
public class UsermodActivity extends Activity {
	private EditText usermod_name_et;
	private Button btn_usermod;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.usermod);
		usermod_name_et = (EditText) findViewById(R.id.usermod_name_et);
		usermod_name_et.setText(Instruct.getLogin_name());
		btn_usermod = (Button) findViewById(R.id.btn_usermod);
		btn_usermod.setOnClickListener(new MyOnClick());
	}

	public class MyOnClick implements OnClickListener {

		@Override
		public void onClick(View v) {
			String name = usermod_name_et.getText().toString().trim();
			if (TextUtils.isEmpty(name)) {
				Toast.makeText(UsermodActivity.this, "用户名不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			Instruct.setLogin_name(name);
			// NUM_CHANGE is written before MainActivity starts, so the value is in place when that
			// screen is created.
			Instruct.setNUM_CHANGE(4);
			GlobalUtil.startActivity(UsermodActivity.this, MainActivity.class,
					R.anim.zoom_enter, R.anim.zoom_exit);
			finish();
		}
	}
}
