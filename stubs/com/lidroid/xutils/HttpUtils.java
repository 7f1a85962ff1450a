/*
 * Stand-in for xUtils 2's HttpUtils, which no registry serves: only the GET that the app sends.
 * A real request over HttpURLConnection on a background thread; the callbacks run on the main looper.
 */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpUtils {
	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Returns nothing here, while xUtils returns an HttpHandler that can cancel the request.
	 */
	public void send(final HttpRequest.HttpMethod method, final String url,
			final RequestCallBack<String> callBack) {
		callBack.onStart();
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setRequestMethod(method.name());
					final int code = conn.getResponseCode();
					if (code / 100 != 2) {
						final String msg = code + " " + conn.getResponseMessage();
						handler.post(new Runnable() {
							public void run() {
								callBack.onFailure(new HttpException(msg), msg);
							}
						});
						return;
					}
					final String body = new String(conn.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
					handler.post(new Runnable() {
						public void run() {
							callBack.onLoading(body.length(), body.length(), false);
							callBack.onSuccess(new ResponseInfo<String>(body));
						}
					});
				} catch (final IOException e) {
					handler.post(new Runnable() {
						public void run() {
							callBack.onFailure(new HttpException(e.toString()), e.toString());
						}
					});
				}
			}
		}).start();
	}
}
