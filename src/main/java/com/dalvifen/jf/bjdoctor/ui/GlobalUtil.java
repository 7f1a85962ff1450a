/*
 * Starts an activity by class with a chosen enter and exit animation, and shows short toasts from
 * string resources.
 */
package com.dalvifen.jf.bjdoctor.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * 类名称：页面跳转和提示
 */
public class GlobalUtil {
	public static void startActivity(Activity activity, Class<?> cls,
			int enterAnim, int exitAnim) {
		activity.startActivity(new Intent(activity, cls));
		// This must follow startActivity directly to apply to that transition.
		activity.overridePendingTransition(enterAnim, exitAnim);
	}

	public static void shortToast(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}
}
