/*
 * Asks ConnectivityManager for the active network; when there is none it returns false instead of
 * failing.
 */
package com.dalvifen.jf.bjdoctor.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 类名称：检查网络是否连接
 */
public class IsNetworkAvailable {
	public boolean isNetworkConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
