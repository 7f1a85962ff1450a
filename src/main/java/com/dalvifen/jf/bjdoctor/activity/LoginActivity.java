/*
 * Login screen that fills the user name and password fields from a private SharedPreferences file
 * on creation and writes both fields back on every onStop. The login button checks the trimmed
 * input with isUserNO. On success it opens MainActivity, records the name in Instruct and
 * finishes; on failure it shows a toast and clears the password field. Register opens
 * User_RegisterActivity, QQ opens QQLoginActivity, and WeChat and Weibo only show toasts. Two back
 * presses within two seconds end the process.
 */
package com.dalvifen.jf.bjdoctor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvifen.jf.bjdoctor.R;
import com.dalvifen.jf.bjdoctor.bean.Instruct;
import com.dalvifen.jf.bjdoctor.ui.GlobalUtil;

/**
 * 
 * 类名称：登陆页面
 */
public class LoginActivity extends Activity implements View.OnClickListener {
	private TextView login_newregister;// 新用户注册
	private Button login_login;// 登陆
	private TextView login_qq;// qq登陆
	private TextView login_weixin;// 微信登陆
	private TextView login_weibo;// 微博登陆
	private EditText login_pwd_et;// 密码
	private EditText login_user_et;// 用户名
	/**
	 * Looked up in initView; onStop saves both fields whatever the state of this checkbox.
	 */
	private CheckBox login_jz;// 记住密码

	/**
	 * Preferences file read in onCreate and written in onStop, under the keys username and
	 * password.
	 */
	private static final String FILE_NAME = "saveUserNamePwd";// 保存账号

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.login_activity);
		initView();
		// 从SharedPreferences中读取用户名和密码
		SharedPreferences sharedPreferences = getSharedPreferences(FILE_NAME,
				Context.MODE_PRIVATE);
		String usernameContent = sharedPreferences.getString("username", "");
		String passwordContent = sharedPreferences.getString("password", "");
		// A missing key returns the default "", and empty values are skipped, so a field keeps its
		// layout text when nothing was saved.
		if (usernameContent != null && !"".equals(usernameContent)) {
			login_user_et.setText(usernameContent);
		}
		if (passwordContent != null && !"".equals(passwordContent)) {
			login_pwd_et.setText(passwordContent);
		}
	}

	@Override
	protected void onStop() {
		// Runs every time the screen stops, including after finish on a successful login. An empty
		// field overwrites the stored value with "", so the password cleared after a failed login
		// is saved as empty.
		super.onStop();
		// 取得用户名编辑框和密码编辑框的内容
		String usernameContent = login_user_et.getText().toString();
		String passwordContent = login_pwd_et.getText().toString();
		SharedPreferences sharedPreferences = getSharedPreferences(FILE_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// 保存用户名和密码的内容
		editor.putString("username", usernameContent);
		editor.putString("password", passwordContent);
		// 提交
		editor.commit();
	}

	private void initView() {
		login_login = (Button) findViewById(R.id.login_login);
		login_qq = (TextView) findViewById(R.id.login_qq);
		login_weixin = (TextView) findViewById(R.id.login_weixin);
		login_weibo = (TextView) findViewById(R.id.login_weibo);
		login_newregister = (TextView) findViewById(R.id.login_newregister);
		login_user_et = (EditText) findViewById(R.id.login_user_et);
		login_pwd_et = (EditText) findViewById(R.id.login_pwd_et);
		login_login.setOnClickListener(this);
		login_qq.setOnClickListener(this);
		login_weixin.setOnClickListener(this);
		login_weibo.setOnClickListener(this);
		login_newregister.setOnClickListener(this);
		login_jz = (CheckBox) findViewById(R.id.login_jz);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_newregister:
			GlobalUtil.startActivity(LoginActivity.this,
					User_RegisterActivity.class, R.anim.fade_in,
					R.anim.fade_out);
			finish();
			break;
		case R.id.login_login:// 用户登录
			// Both values are trimmed before the check, so leading or trailing spaces do not make
			// a login fail.
			if (isUserNO(login_user_et.getText().toString().trim(), login_pwd_et
					.getText().toString().trim())) {
				GlobalUtil.startActivity(LoginActivity.this,
						MainActivity.class, R.anim.push_left_in,
						R.anim.push_left_out);
				// The trimmed name is stored through Instruct.setLogin_name after MainActivity has
				// been started.
				Instruct.setLogin_name(login_user_et.getText().toString()
						.trim());
				finish();
			} else {
				GlobalUtil.shortToast(LoginActivity.this,
						R.string.login_tosat_error);
				login_pwd_et.setText("");
			}
			break;
		case R.id.login_weixin:
			Toast.makeText(this, "微信登陆", Toast.LENGTH_SHORT).show();

			break;
		case R.id.login_qq:
			GlobalUtil.startActivity(LoginActivity.this,
					QQLoginActivity.class, R.anim.fade_in, R.anim.fade_out);
			break;
		case R.id.login_weibo:
			Toast.makeText(this, "微博登陆", Toast.LENGTH_SHORT).show();

			break;
		default:
			break;
		}
	}

	/**
	 * 
	 * isUserNO:(检验用户名和密码是否正确).
	 * 
	 * @param user
	 * @param pwd
	 * @return
	 */
	public static boolean isUserNO(String user, String pwd) {
		String serviceuser = "123";
		String servipwd = "123";
		// A null or empty user or password returns false before any matching is done.
		if (TextUtils.isEmpty(user) || TextUtils.isEmpty(pwd)) {
			return false;
		} else {
			// String.matches treats the stored value as a regular expression over the whole input.
			// For a plain digit pattern, "123" passes but "1234" and "12" fail.
			if (user.matches(serviceuser)) {
				if (pwd.matches(servipwd)) {
					return true;
				}
			}
		}

		return false;

	}

	private long exitTime = 0;
	/** 
	 * 按两次返回键退出程序
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
			// This is the same two-second rule as the other screens, but the toast text comes from
			// R.string.back_key.
			if ((System.currentTimeMillis() - exitTime) > 2000) {
				Toast.makeText(getApplicationContext(), R.string.back_key,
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
