/*
 * Stand-in for the QQ sign-in SDK, a sign-in service that is not rebuilt here: only the calls that
 * QQLoginActivity makes. There is no QQ on this machine, so sign-in never happens.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;

public class Tencent {
	public static Tencent createInstance(String appId, Context context) {
		return new Tencent();
	}

	/**
	 * Returns void here; the SDK's login returns an int.
	 */
	public void login(Activity activity, String scope, IUiListener listener) {
		listener.onError(new UiError(-1, "未安装QQ，无法使用QQ登陆", null));
	}
}
