/*
 * One button handler checks both fields, keeps only the name in Instruct and moves on to
 * Register_SuccessActivity. The password is tested for emptiness but nothing here stores it. Both
 * the button and back finish this screen after starting the next one.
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
 * 类名称：新用户注册
 */
public class User_RegisterActivity extends Activity {
	private EditText register_user_et;// 用户名
	private EditText register_pwd_et;// 密码
	private Button btn_register;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.user_register);
		register_user_et = (EditText) findViewById(R.id.register_user_et);
		register_pwd_et = (EditText) findViewById(R.id.register_pwd_et);
		btn_register = (Button) findViewById(R.id.btn_register);
		btn_register.setOnClickListener(new MyOnClick());
	}

	public class MyOnClick implements OnClickListener {

		@Override
		public void onClick(View v) {
			String name = register_user_et.getText().toString().trim();
			// Both fields are trimmed first, so whitespace alone counts as empty; on failure
			// nothing is stored and no screen starts.
			if (TextUtils.isEmpty(name)
					|| TextUtils.isEmpty(register_pwd_et.getText().toString().trim())) {
				Toast.makeText(User_RegisterActivity.this, "用户名和密码不能为空",
						Toast.LENGTH_SHORT).show();
				return;
			}
			Instruct.setLogin_name(name);
			GlobalUtil.startActivity(User_RegisterActivity.this,
					Register_SuccessActivity.class, R.anim.fade_in, R.anim.fade_out);
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// LoginActivity is started by name, so back always lands on the login screen whatever lay
		// below this one.
		GlobalUtil.startActivity(this, LoginActivity.class, R.anim.fade_in, R.anim.fade_out);
		finish();
	}
}
