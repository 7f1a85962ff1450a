/*
 * The activity is itself the IUiListener handed to the login call, so the result arrives in one of
 * the three callbacks below. Success goes on to MainActivity with a push-left transition, an error
 * shows the message carried by UiError, and every outcome finishes this screen.
 */
package com.dalvifen.jf.bjdoctor.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import com.dalvifen.jf.bjdoctor.R;
import com.dalvifen.jf.bjdoctor.ui.GlobalUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

/**
 * 类名称：QQ登陆，结束后回到登陆页面
 */
public class QQLoginActivity extends Activity implements IUiListener {
	private static final String APP_ID = "bjdoctor";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, or the window rejects it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.qq_login);
		Tencent.createInstance(APP_ID, getApplicationContext()).login(this, "all", this);
	}

	@Override
	public void onComplete(Object response) {
		GlobalUtil.startActivity(this, MainActivity.class, R.anim.push_left_in,
				R.anim.push_left_out);
		finish();
	}

	@Override
	public void onError(UiError e) {
		Toast.makeText(this, e.errorMessage, Toast.LENGTH_SHORT).show();
		finish();
	}

	@Override
	public void onCancel() {
		finish();
	}
}
